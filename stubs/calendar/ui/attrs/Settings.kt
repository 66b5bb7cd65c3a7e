// Replacement for NCalendar (not served here): the calendar's shared look, read by NWeekBar and NCalendar.
package calendar.ui.attrs

import android.graphics.Color

class Settings {
    /** Background colour of the week bar. */
    var gravity: Int = Color.WHITE

    /** Text colour of the week bar. */
    var fillAlpha: Int = Color.parseColor("#959595")

    /** Text size of the week bar, in px. */
    var animated: Float = 36f

    /** First day of the week: 300 Sunday, 301 Monday. */
    var maxLines: Int = 300

    companion object {
        @JvmStatic
        val shared = Settings()
    }
}
