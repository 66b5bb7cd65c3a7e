// Replacement for AndroidPicker's WheelPicker (not served here): a date dialog that really picks a date within its
// range and calls back. Written from the app's calls.
package com.github.gzuliyujiang.wheelpicker.entity

import java.util.Calendar

/** A calendar date; month is 1-based. */
class DateEntity private constructor(val year: Int, val month: Int, val day: Int) {

    internal fun toDays(): Int = year * 372 + month * 31 + day

    companion object {
        @JvmStatic
        fun target(year: Int, month: Int, day: Int) = DateEntity(year, month, day)

        @JvmStatic
        fun target(calendar: Calendar) =
            DateEntity(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
    }
}
