/*
 * Turns month/day text into a day-of-year count using a fixed month table with no leap day. Any
 * text that fails to parse or falls outside the table gives 0.
 */
package com.velrivex.app.util

object DayOfYearCalculator {
    @JvmField
    val DAYS_IN_MONTH = listOf(31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31)

    /**
     * Expects "M/D". For example "3/5" gives month index 2 and day 5, so 5 + 31 + 28 = 64. A
     * missing day part throws, which the catch turns into 0.
     */
    fun dayOfYearFromMmdd(mmdd: String): Int {
        return try {
            val parts = mmdd.split("/").map { it.toInt() }
            val monthIndex = parts[0] - 1
            val day = parts[1]
            // February is capped at 28 days, so "2/29" returns 0.
            if (monthIndex !in DAYS_IN_MONTH.indices || day !in 1..DAYS_IN_MONTH[monthIndex]) {
                0
            } else {
                day + DAYS_IN_MONTH.take(monthIndex).sum()
            }
        } catch (e: Exception) {
            0
        }
    }

    fun dayOfYearFromYmd(ymd: String): Int {
        return try {
            // Splits on 年, 月 and 日, so parts[0] holds the year, which is ignored, and parts[1] and
            // parts[2] hold the month and day.
            val parts = ymd.split("年", "月", "日")
            if (parts.size < 3) return 0
            val monthIndex = parts[1].toInt() - 1
            val day = parts[2].toInt()
            if (monthIndex !in DAYS_IN_MONTH.indices || day !in 1..DAYS_IN_MONTH[monthIndex]) {
                0
            } else {
                day + DAYS_IN_MONTH.take(monthIndex).sum()
            }
        } catch (e: Exception) {
            0
        }
    }
}
