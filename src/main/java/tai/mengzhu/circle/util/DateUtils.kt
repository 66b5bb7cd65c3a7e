package tai.mengzhu.circle.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Date text helpers shared by the calendar screens. */
object DateUtils {

    /** Today formatted with [pattern]. */
    @JvmStatic
    fun getCurrentDate(pattern: String): String = SimpleDateFormat(pattern, Locale.CHINA).format(Date())

    /** Today as "yyyy.MM.dd"; callers split it on ".". */
    @JvmStatic
    fun getDateByString(): String = getCurrentDate("yyyy.MM.dd")

    /** [text] read with [pattern] as a Calendar. */
    @JvmStatic
    fun parseCalendar(text: String, pattern: String): Calendar {
        val calendar = Calendar.getInstance()
        calendar.time = SimpleDateFormat(pattern, Locale.CHINA).parse(text)!!
        return calendar
    }

    @JvmStatic
    fun parseDate(text: String, pattern: String): Calendar = parseCalendar(text, pattern)
}
