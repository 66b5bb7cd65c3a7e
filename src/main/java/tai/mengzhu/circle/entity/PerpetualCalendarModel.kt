package tai.mengzhu.circle.entity

/** A day of the perpetual calendar: weekday, 宜, 忌 and lunar date. */
class PerpetualCalendarModel {
    var weekDesc: String = ""
    var suitable: String = ""
    var avoid: String = ""
    var lunarCalendarDay: String = ""
}
