// Replacement for AndroidPicker's WheelPicker (not served here); see com.github.gzuliyujiang.wheelpicker.DatePicker.
package com.github.gzuliyujiang.wheelpicker.contract

fun interface OnDatePickedListener {
    fun onDatePicked(year: Int, month: Int, day: Int)
}
