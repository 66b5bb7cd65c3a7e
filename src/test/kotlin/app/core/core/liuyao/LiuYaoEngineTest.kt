/*
 * Checks LiuYaoEngine.buildChart for the method codes "1" to "7". The inputs covered are given
 * line values, coin values, four trigram names, digit strings and the lunar date and hour, along
 * with the inputs it refuses with IllegalArgumentException. Every request comes from request(),
 * which fixes a case name and a 00:30 solar time that falls in the 子 hour. The tests then read the
 * original and changed hexagram names and the sorted moving line numbers from the chart.
 */
package app.core.core.liuyao

import com.nlf.calendar.Solar
import com.velrivex.app.util.LiuYaoRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar

/** The chart engine's rules for each casting method and its refusals. */
class LiuYaoEngineTest {

    /**
     * Month is 1-based here and becomes Calendar's 0-based month. Seconds are zeroed, but
     * milliseconds keep the current instant's value.
     */
    private fun at(year: Int, month: Int, day: Int, hour: Int, minute: Int): Long =
        Calendar.getInstance().apply { set(year, month - 1, day, hour, minute, 0) }.timeInMillis

    /**
     * The build lambda runs last, so a test can override any default, including setting solarTime
     * to null.
     */
    private fun request(method: String, build: LiuYaoRequest.() -> Unit = {}) = LiuYaoRequest().apply {
        this.method = method
        caseName = "问事"
        solarTime = at(2024, 3, 15, 0, 30)
        build()
    }

    /**
     * Sorting makes the assertions independent of the order in which the engine lists its lines.
     */
    private fun moving(request: LiuYaoRequest) =
        LiuYaoEngine.buildChart(request).originalHexagram.lines.filter { it.moving }.map { it.lineNo }.sorted()

    @Test
    fun manualAndCoinLinesAreTakenAsGiven() {
        val still = LiuYaoEngine.buildChart(request("1") { lineValues = listOf(7, 7, 7, 8, 8, 8) })
        assertEquals("地天泰", still.originalHexagram.name)
        assertEquals("地天泰", still.changedHexagram.name)
        // Coin values 9 and 6 still count as yang and yin in the original hexagram, which is why
        // it matches the manual case.
        val coins = request("2") { originalValues = listOf(9, 7, 7, 8, 8, 6) }
        val vo = LiuYaoEngine.buildChart(coins)
        assertEquals("地天泰", vo.originalHexagram.name)
        // old yang at the bottom turns to yin, old yin at the top to yang
        assertEquals("山风蛊", vo.changedHexagram.name)
        assertEquals(listOf(1, 6), moving(coins))
    }

    @Test
    fun trigramNamesGiveTheMovingLinesBetweenTheTwoHexagrams() {
        val req = request("3") { trigramNames = listOf("乾", "坤", "坤", "坤") }
        val vo = LiuYaoEngine.buildChart(req)
        assertEquals("天地否", vo.originalHexagram.name)
        assertEquals("坤为地", vo.changedHexagram.name)
        assertEquals(listOf(4, 5, 6), moving(req))
    }

    @Test
    fun numberOneSplitsTheDigitsAndAddsTheHour() {
        // 1 | 2+3 → 乾 over 巽; moving (1 + 5 + 子=1) mod 6 = 1
        val req = request("4") { number = "123" }
        assertEquals("天风姤", LiuYaoEngine.buildChart(req).originalHexagram.name)
        assertEquals(listOf(1), moving(req))
        // two digits are two halves: 1 | 2 → 乾 over 兑
        assertEquals("天泽履", LiuYaoEngine.buildChart(request("4") { number = "12" }).originalHexagram.name)
    }

    @Test
    fun numberTwoTakesThreeNumbers() {
        val req = request("5") { number = "3,5,7" }
        assertEquals("火风鼎", LiuYaoEngine.buildChart(req).originalHexagram.name)
        assertEquals(listOf(1), moving(req))
        assertEquals("火风鼎", LiuYaoEngine.buildChart(request("5") { number = "357" }).originalHexagram.name)
    }

    @Test
    fun timeAndAutoCastFromTheLunarDateAndHour() {
        val lunar = Solar.fromYmdHms(2024, 3, 15, 0, 30, 0).lunar
        // Numbers the year's earthly branch from 子 = 1 to 亥 = 12.
        val yearNumber = "子丑寅卯辰巳午未申酉戌亥".indexOf(lunar.eightChar.yearZhi) + 1
        // Math.abs keeps a negative lunar month value from lowering the sum.
        val first = yearNumber + Math.abs(lunar.month) + lunar.day
        // The lower trigram's number is the upper's plus 1 for the 子 hour.
        val second = first + 1
        // This is a 1-based remainder: a multiple of d maps to d instead of 0, e.g. mod(16, 8) =
        // 8, which picks 坤.
        fun mod(v: Int, d: Int) = (v % d).let { if (it == 0) d else it }
        val trigrams = listOf("乾", "兑", "离", "震", "巽", "坎", "艮", "坤")
        for (method in listOf("6", "7")) {
            val req = request(method)
            val vo = LiuYaoEngine.buildChart(req)
            assertEquals(trigrams[mod(first, 8) - 1], vo.originalHexagram.upperTrigram)
            assertEquals(trigrams[mod(second, 8) - 1], vo.originalHexagram.lowerTrigram)
            // The moving line reuses the lower trigram's sum, taken modulo 6.
            assertEquals(listOf(mod(second, 6)), moving(req))
        }
        // The trace shows that auto casting chose the time method.
        assertEquals("6", LiuYaoEngine.buildChart(request("7")).trace.selectedAutoMethod)
    }

    @Test
    fun refusesIncompleteOrMalformedInput() {
        // Three coin values instead of six are refused.
        assertThrows(IllegalArgumentException::class.java) {
            LiuYaoEngine.buildChart(request("2") { originalValues = listOf(7, 8, 9) })
        }
        // The letter in "12a" is refused, with a message that includes 只能包含数字.
        val wrongNumber = assertThrows(IllegalArgumentException::class.java) {
            LiuYaoEngine.buildChart(request("4") { number = "12a" })
        }
        assertTrue(wrongNumber.message!!.contains("只能包含数字"))
        // Four digits are refused by the three-number method.
        assertThrows(IllegalArgumentException::class.java) {
            LiuYaoEngine.buildChart(request("5") { number = "1234" })
        }
        // A missing solar time is refused even by the manual method.
        assertThrows(IllegalArgumentException::class.java) { LiuYaoEngine.buildChart(request("1") { solarTime = null }) }
        // An unknown method code is refused.
        assertThrows(IllegalArgumentException::class.java) { LiuYaoEngine.buildChart(request("9")) }
    }
}
