// Replacement for AndroidPicker's WheelPicker (not served here); see com.github.gzuliyujiang.wheelpicker.DatePicker.
package com.github.gzuliyujiang.wheelpicker.contract

/** How each wheel shows its numbers. */
interface DateFormatter {
    fun formatYear(year: Int): String

    fun formatMonth(month: Int): String

    fun formatDay(day: Int): String
}
