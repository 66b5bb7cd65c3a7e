// Replacement for NCalendar (not served here): the calendar's shared look, read by NWeekBar and NCalendar.
package calendar.ui.attrs

import android.graphics.Color

class Settings {
    /** Background colour of the week bar. */
    var weekBarBackgroundColor: Int = Color.WHITE

    /** Text colour of the week bar. */
    var weekBarTextColor: Int = Color.parseColor("#959595")

    /** Text size of the week bar, in px. */
    var weekBarTextSize: Float = 36f

    /** First day of the week: 300 Sunday, 301 Monday. */
    var firstDayOfWeek: Int = 300

    companion object {
        @JvmStatic
        val shared = Settings()
    }
}
