// Part of the server stand-in (see StandInServer): almanac answers computed with lunar-java.
package standin

import com.nlf.calendar.Lunar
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
    fun auspiciousDay(params: Map<String, String>): Any = day(date(params).lunar)

    internal fun day(lunar: Lunar): Map<String, String> {
        val solar = lunar.solar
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

    /** Clock hours of the twelve periods, 子 first: start and end hour. */
    private val clock = listOf("23-0", "1-2", "3-4", "5-6", "7-8", "9-10", "11-12", "13-14", "15-16", "17-18", "19-20", "21-22")

    /** The twelve periods of a day, each with its 干支, luck, 宜 and 忌 (getPerpetualCalendarHourList). */
    fun hours(params: Map<String, String>): Any = date(params).lunar.times.take(12).mapIndexed { index, time ->
        mapOf(
            "hourTitle" to time.zhi + "时",
            "hourFive" to time.ganZhi + "(" + clock[index] + ")",
            "hourLuck" to time.tianShenLuck,
            "hourSuitable" to time.yi.joinToString(" "),
            "hourAvoid" to time.ji.joinToString(" "),
        )
    }

    /**
     * Days suiting the matter `suitable` (getAuspiciousDayList), 90 days at a time from the given date until some are
     * found: the days whose 宜 names it (会亲 is written 会亲友 there), else those with an hour whose 宜 names it (酬神).
     */
    fun luckyDays(params: Map<String, String>): Any {
        val matter = params["suitable"].orEmpty()
        require(matter.isNotEmpty()) { "suitable is required" }
        val from = date(params)
        for (window in 0 until 40) {
            val days = (0 until 90).map { from.next(window * 90 + it).lunar }
            val found = days.filter { day -> day.dayYi.any { it.startsWith(matter) } }
                .ifEmpty { days.filter { day -> day.times.any { matter in it.yi } } }
            if (found.isNotEmpty()) return found.map { detail(it) }
        }
        return emptyList<Any>()
    }

    private fun detail(lunar: Lunar): Map<String, String> {
        val solar = lunar.solar
        val hijrah = java.time.chrono.HijrahDate.from(java.time.LocalDate.of(solar.year, solar.month, solar.day))
        return day(lunar) + mapOf(
            "yearOf" to "${lunar.yearInGanZhi}年 属${lunar.yearShengXiao}",
            "fiveElements" to lunar.dayNaYin,
            "pengzuTaboos" to "${lunar.pengZuGan} ${lunar.pengZuZhi}",
            "eclipticUnderworld" to "${lunar.dayTianShen}（${lunar.dayTianShenType}）",
            "twelveValues" to "${lunar.zhiXing}日",
            "thoroughfare" to "${lunar.dayChongDesc} 煞${lunar.daySha}",
            "fetalGodFormula" to lunar.dayPositionTai,
            "moslemCalendar" to hijrah.toString().substringAfter(" "),
            "fiveElementsToday" to lunar.eightChar.dayWuXing,
            "luckyGod" to lunar.dayJiShen.joinToString(" "),
            "demon" to lunar.dayXiongSha.joinToString(" "),
            "moon" to lunar.yueXiang,
            "sunMoonYellowScripture" to lunar.wuHou,
            "mengZhongjiYue" to lunar.season,
            "nineStars" to lunar.dayNineStar.toString(),
            "lizao" to lunar.hou,
        )
    }
}
