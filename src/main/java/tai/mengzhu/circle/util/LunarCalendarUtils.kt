/*
 * Computes almanac and BaZi text with lunar-java's Solar, Lunar and EightChar types.
 * formatTodayLabel turns today's date into a lunar label. baZiChart can shift the birth time to
 * true solar time, takes the four pillars from that moment and builds a sectioned text: basic
 * details, element counts and empty branches, the pillars, the palaces and the 大运 list. The
 * returned chart also keeps the time it was cast for.
 */
package tai.mengzhu.circle.util

import com.nlf.calendar.EightChar
import com.nlf.calendar.Solar
import com.velrivex.app.util.LocationHelper
import com.velrivex.app.util.SolarTimeAdjuster
import tai.mengzhu.circle.activty.ElementSummaryFormatter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Almanac and BaZi texts computed with lunar-java. */
object LunarCalendarUtils {

    /** One of the four pillars, titled 年柱 / 月柱 / 日柱 / 时柱. */
    data class Pillar(val title: String, val ganZhi: String)

    /** A BaZi chart: the time it was cast for, its four pillars and its full text. */
    class BaZiChart(val correctedTime: Long, val pillars: List<Pillar>, val content: String)

    /**
     * Uses the default time zone, the same one the Calendar fields below are read in.
     */
    private fun format(time: Long) = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(time))

    /** Today's lunar date, e.g. "农历乙巳年冬月廿七". */
    @JvmStatic
    fun formatTodayLabel(): String {
        val today = Calendar.getInstance()
        /**
         * Calendar months count from 0 and Solar months from 1, hence the +1.
         */
        val lunar = Solar.fromYmd(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH)).lunar
        return "农历${lunar.yearInGanZhi}年${lunar.monthInChinese}月${lunar.dayInChinese}"
    }

    /**
     * The chart of a birth: with [useTrueSolarTime] the pillars come from the true solar time at [longitude];
     * gender 1 is male and 0 female, which sets the direction of the 大运.
     */
    @JvmStatic
    fun baZiChart(
        name: String, gender: Int, birthTime: Long, latitude: Double, longitude: Double,
        useTrueSolarTime: Boolean, address: String
    ): BaZiChart {
        val birth = Calendar.getInstance().apply { timeInMillis = birthTime }
        // With the switch off, the raw birth time is used, so the chart's correctedTime then
        // equals birthTime.
        val cast = if (useTrueSolarTime) SolarTimeAdjuster.applyEquationOfTime(birth, longitude) else birth
        val solar = Solar.fromYmdHms(
            cast.get(Calendar.YEAR), cast.get(Calendar.MONTH) + 1, cast.get(Calendar.DAY_OF_MONTH),
            cast.get(Calendar.HOUR_OF_DAY), cast.get(Calendar.MINUTE), cast.get(Calendar.SECOND)
        )
        val lunar = solar.lunar
        val eightChar = lunar.eightChar
        val pillars = listOf(
            Pillar("年柱", eightChar.year), Pillar("月柱", eightChar.month),
            Pillar("日柱", eightChar.day), Pillar("时柱", eightChar.time)
        )
        val text = StringBuilder()
        text.append("基本信息\n")
        text.append("姓名：$name\n")
        text.append("性别：${if (gender == 1) "男" else "女"}\n")
        // 出生时间 always shows the time as given, and 真太阳时 shows the adjusted one, so both appear
        // when the switch is on.
        text.append("出生时间：${format(birthTime)}\n")
        text.append("真太阳时：${if (useTrueSolarTime) format(cast.timeInMillis) else "未启用"}\n")
        text.append("出生地：$address（${LocationHelper.instance.formatLatLng(latitude, longitude)}）\n")
        text.append("农历：${lunar.yearInGanZhi}年${lunar.monthInChinese}月${lunar.dayInChinese} ${lunar.timeZhi}时\n")
        text.append("生肖：${lunar.yearShengXiao}\n")
        // 五行与空亡写在基本信息里：四柱命盘一节只显示柱名与干支两行
        text.append("五行：").append(elementCounts(pillars).entries.joinToString(" ", transform = ElementSummaryFormatter)).append("\n")
        // substring(1) keeps a pillar's branch, so "甲子" gives "子"; a pillar counts as empty when
        // its branch is among the day's 旬空 branches.
        val emptyHits = pillars.filter { pillar -> eightChar.dayXunKong.contains(pillar.ganZhi.substring(1)) }
        text.append("空亡：${eightChar.dayXunKong}")
        if (emptyHits.isNotEmpty()) {
            text.append("（").append(emptyHits.joinToString("、", transform = LunarCalendarUtilsExtendedShenShaHitPositions)).append("）")
        }
        text.append("\n")
        text.append("四柱命盘\n")
        text.append(pillars.joinToString("　") { it.title }).append("\n")
        text.append("干支　").append(pillars.joinToString("　") { it.ganZhi }).append("\n")
        text.append("宫位信息\n")
        text.append("命宫：${eightChar.mingGong}（${eightChar.mingGongNaYin}）\n")
        text.append("身宫：${eightChar.shenGong}（${eightChar.shenGongNaYin}）\n")
        text.append("胎元：${eightChar.taiYuan}（${eightChar.taiYuanNaYin}）\n")
        text.append("大运\n")
        text.append(luckText(eightChar, gender))
        return BaZiChart(cast.timeInMillis, pillars, text.toString())
    }

    private fun elementCounts(pillars: List<Pillar>): Map<String, Int> {
        // Each pillar adds two characters, its stem and its branch, so the counts over four
        // pillars total 8. An element outside the five preset keys is added as a new entry after
        // them.
        val counts = linkedMapOf("金" to 0, "木" to 0, "水" to 0, "火" to 0, "土" to 0)
        pillars.forEach { pillar ->
            pillar.ganZhi.forEach { char ->
                val element = ThisUtils.getStemElement(char.toString())
                counts[element] = (counts[element] ?: 0) + 1
            }
        }
        return counts
    }

    private fun luckText(eightChar: EightChar, gender: Int): String {
        // getYun takes the gender, which together with the year stem decides whether the luck runs
        // forward (顺) or backward (逆).
        val yun = eightChar.getYun(gender)
        val text = StringBuilder()
        text.append("${if (yun.isForward) "顺" else "逆"}行，出生后${yun.startYear}年${yun.startMonth}个月${yun.startDay}天起运\n")
        // The first daYun entry covers the years before the luck starts, so it is dropped and only
        // the next eight periods are listed.
        yun.daYun.drop(1).take(8).forEach { daYun ->
            text.append("${daYun.startAge}-${daYun.endAge}岁　${daYun.ganZhi}　${daYun.startYear}年起\n")
        }
        return text.toString()
    }
}
