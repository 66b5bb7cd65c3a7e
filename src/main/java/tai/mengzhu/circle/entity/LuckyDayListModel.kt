/*
 * Holds one almanac day as text fields, from the Gregorian date and weekday through the lunar day
 * to 宜, 忌 and the other almanac items; every field starts as an empty string, so one that is never
 * set reads as blank rather than null.
 */
package tai.mengzhu.circle.entity

/** One day of the almanac as the server describes it. */
class LuckyDayListModel {
    var year: String = ""
    var month: String = ""
    var day: String = ""
    var weekDesc: String = ""
    var lunarCalendarDay: String = ""
    var suitable: String = ""
    var avoid: String = ""
    var yearOf: String = ""
    var fiveElements: String = ""
    var pengzuTaboos: String = ""
    var eclipticUnderworld: String = ""
    var twelveValues: String = ""
    var thoroughfare: String = ""
    var fetalGodFormula: String = ""
    var moslemCalendar: String = ""
    var fiveElementsToday: String = ""
    var luckyGod: String = ""
    var demon: String = ""
    var moon: String = ""
    var sunMoonYellowScripture: String = ""
    var mengZhongjiYue: String = ""
    var nineStars: String = ""
    var lizao: String = ""
}
