// Part of the server stand-in (see StandInServer): almanac answers computed with lunar-java.
package standin

import com.nlf.calendar.Solar

object Almanac {

    internal fun date(params: Map<String, String>): Solar {
        val year = params["year"]?.toIntOrNull()
        val month = params["month"]?.toIntOrNull()
        val day = params["day"]?.toIntOrNull()
        require(year != null && month != null && day != null) { "year, month and day are required" }
        return Solar.fromYmd(year, month, day)
    }

    /** A day's 宜 / 忌, lunar date and weekday (getAuspiciousDay). */
    fun auspiciousDay(params: Map<String, String>): Any = day(date(params))

    internal fun day(solar: Solar): Map<String, String> {
        val lunar = solar.lunar
        return mapOf(
            "year" to solar.year.toString(),
            "month" to solar.month.toString(),
            "day" to solar.day.toString(),
            "weekDesc" to "星期" + solar.weekInChinese,
            "lunarCalendarDay" to lunar.monthInChinese + "月" + lunar.dayInChinese,
            "suitable" to lunar.dayYi.joinToString(" "),
            "avoid" to lunar.dayJi.joinToString(" "),
        )
    }
}
