// Replacement for AndroidPicker's WheelPicker (not served here); see com.github.gzuliyujiang.wheelpicker.DatePicker.
package com.github.gzuliyujiang.wheelpicker.annotation

object DateMode {
    const val YEAR_MONTH_DAY = 0
}
