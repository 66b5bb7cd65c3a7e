// Replacement for AndroidPicker's WheelPicker (not served here); see com.github.gzuliyujiang.wheelpicker.DatePicker.
package com.github.gzuliyujiang.wheelpicker.impl

import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter

/** Numbers with their unit: 2024年, 03月, 05日. */
class UnitDateFormatter : DateFormatter {
    override fun formatYear(year: Int) = "${year}年"

    override fun formatMonth(month: Int) = String.format("%02d月", month)

    override fun formatDay(day: Int) = String.format("%02d日", day)
}
