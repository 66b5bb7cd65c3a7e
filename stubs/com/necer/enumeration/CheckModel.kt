// Replacement for NCalendar (not served here); see com.necer.calendar.NCalendar.
package com.necer.enumeration

enum class CheckModel {
    /** One date is checked at a time; nothing is checked until a date is set or tapped. */
    SINGLE_DEFAULT_UNCHECKED
}
