// Replacement for NCalendar (not served here); see com.necer.calendar.NCalendar.
package com.necer.listener

import com.necer.enumeration.DateChangeBehavior
import org.threeten.bp.LocalDate

fun interface OnCalendarChangedListener {
    fun onCalendarChange(year: Int, month: Int, localDate: LocalDate?, dateChangeBehavior: DateChangeBehavior?)
}
