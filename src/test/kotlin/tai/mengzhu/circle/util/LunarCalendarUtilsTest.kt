package tai.mengzhu.circle.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

/** The rules of the BaZi text: true solar time and the 大运 direction. */
@RunWith(RobolectricTestRunner::class)
class LunarCalendarUtilsTest {

    private fun at(hour: Int, minute: Int) =
        Calendar.getInstance().apply { set(1990, Calendar.MAY, 15, hour, minute, 0) }.timeInMillis

    private fun chart(gender: Int, hour: Int, minute: Int, trueSolar: Boolean) =
        LunarCalendarUtils.baZiChart("甲", gender, at(hour, minute), 39.9042, 116.4074, trueSolar, "北京市")

    @Test
    fun trueSolarTimeMovesTheHourPillarAtBeijingsLongitude() {
        // 09:05 standard time is about 08:54 true solar time in Beijing: 巳 hour becomes 辰 hour
        assertEquals("巳", chart(1, 9, 5, false).pillars[3].ganZhi.substring(1))
        assertEquals("辰", chart(1, 9, 5, true).pillars[3].ganZhi.substring(1))
        assertTrue(chart(1, 9, 5, false).content.contains("真太阳时：未启用"))
    }

    @Test
    fun luckRunsForwardForAManInAYangYearAndBackwardForAWoman() {
        val sections = { gender: Int -> BaZiContentUtils.split(chart(gender, 8, 30, false).content) }
        assertTrue(sections(1).luck.startsWith("顺行"))
        assertTrue(sections(0).luck.startsWith("逆行"))
        // the month after 辛巳 going forward is 壬午, going backward 庚辰
        assertTrue(sections(1).luck.lines()[1].contains("壬午"))
        assertTrue(sections(0).luck.lines()[1].contains("庚辰"))
    }
}
