/*
 * Response wrapper carrying a code, a message and one calendar day.
 */
package tai.mengzhu.circle.entity

class PerpetualCalendarResp {
    var code: Int = 0
    var msg: String = ""
    var obj: PerpetualCalendarModel = PerpetualCalendarModel()
}
