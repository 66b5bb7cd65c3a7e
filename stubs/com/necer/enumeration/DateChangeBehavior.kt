// Replacement for NCalendar (not served here); see com.necer.calendar.NCalendar.
package com.necer.enumeration

/** What changed the checked date: a tap, a page turn, or a call from code. */
enum class DateChangeBehavior { CLICK, PAGE, API }
