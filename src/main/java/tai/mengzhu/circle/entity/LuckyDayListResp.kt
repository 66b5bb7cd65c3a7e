/*
 * Response wrapper: a code, a message and the almanac days, empty by default.
 */
package tai.mengzhu.circle.entity

class LuckyDayListResp {
    var code: Int = 0
    var msg: String = ""
    var obj: MutableList<LuckyDayListModel> = mutableListOf()
}
