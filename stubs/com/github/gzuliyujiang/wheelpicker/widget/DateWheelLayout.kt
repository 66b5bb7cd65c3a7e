// Replacement for AndroidPicker's WheelPicker (not served here); see com.github.gzuliyujiang.wheelpicker.DatePicker.
package com.github.gzuliyujiang.wheelpicker.widget

import android.content.Context
import android.widget.LinearLayout
import android.widget.NumberPicker
import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter
import java.util.Calendar

/** Year, month and day wheels kept inside a range; the day wheel follows the month's length. */
class DateWheelLayout(context: Context) : LinearLayout(context) {

    /**
     * In this stub the three wheels are the platform's NumberPicker, unlike AndroidPicker, whose
     * DateWheelLayout draws its own wheel views.
     */
    private val yearWheel = NumberPicker(context)
    private val monthWheel = NumberPicker(context)
    private val dayWheel = NumberPicker(context)
    private var start = DateEntity.target(1900, 1, 1)
    private var end = DateEntity.target(2100, 12, 31)
    private var formatter: DateFormatter = UnitDateFormatter()
    private var resetWhenLinkage = true

    val selectedYear: Int get() = yearWheel.value
    val selectedMonth: Int get() = monthWheel.value
    val selectedDay: Int get() = dayWheel.value

    init {
        orientation = HORIZONTAL
        listOf(yearWheel, monthWheel, dayWheel).forEach {
            it.wrapSelectorWheel = false
            addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        // a turned wheel sends the lower wheels to their first value only while the reset is on
        yearWheel.setOnValueChangedListener { _, _, _ ->
            relink(if (resetWhenLinkage) 1 else monthWheel.value, if (resetWhenLinkage) 1 else dayWheel.value)
        }
        monthWheel.setOnValueChangedListener { _, _, _ -> relink(monthWheel.value, if (resetWhenLinkage) 1 else dayWheel.value) }
        setRange(start, end)
    }

    /** Only year-month-day is offered. */
    fun setDateMode(mode: Int) {}

    fun setDateFormatter(formatter: DateFormatter) {
        this.formatter = formatter
        yearWheel.setFormatter { formatter.formatYear(it) }
        monthWheel.setFormatter { formatter.formatMonth(it) }
        dayWheel.setFormatter { formatter.formatDay(it) }
    }

    fun setRange(start: DateEntity, end: DateEntity) {
        this.start = start
        this.end = end
        yearWheel.minValue = start.year
        yearWheel.maxValue = end.year
        relink(monthWheel.value, dayWheel.value)
    }

    fun setDefaultValue(date: DateEntity) {
        val clamped = when {
            date.toDays() < start.toDays() -> start
            date.toDays() > end.toDays() -> end
            else -> date
        }
        yearWheel.value = clamped.year
        relink(clamped.month, clamped.day)
    }

    /** Whether a year or month change sends the lower wheels back to their first value. */
    fun setResetWhenLinkage(reset: Boolean) {
        resetWhenLinkage = reset
    }

    private fun relink(month: Int, day: Int) {
        val year = yearWheel.value
        monthWheel.minValue = if (year == start.year) start.month else 1
        monthWheel.maxValue = if (year == end.year) end.month else 12
        monthWheel.value = month.coerceIn(monthWheel.minValue, monthWheel.maxValue)
        val length = Calendar.getInstance().apply { set(year, monthWheel.value - 1, 1) }.getActualMaximum(Calendar.DAY_OF_MONTH)
        dayWheel.minValue = if (year == start.year && monthWheel.value == start.month) start.day else 1
        dayWheel.maxValue = if (year == end.year && monthWheel.value == end.month) end.day else length
        dayWheel.value = day.coerceIn(dayWheel.minValue, dayWheel.maxValue)
    }
}
