/*
 * Response wrapper carrying a code, a message and one almanac day.
 */
package tai.mengzhu.circle.entity

class LuckyDayResp {
    var code: Int = 0
    var msg: String = ""
    var obj: LuckyDayListModel = LuckyDayListModel()
}
