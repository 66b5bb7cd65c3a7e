// Replacement for NCalendar (not served here): a month view that really checks a date, goes to today, jumps to a
// date, turns pages and reports each change with org.threeten.bp.LocalDate. Written from the app's calls.
package com.necer.calendar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import calendar.ui.attrs.Settings
import com.necer.enumeration.CheckModel
import com.necer.enumeration.DateChangeBehavior
import com.necer.listener.OnCalendarChangedListener
import org.threeten.bp.LocalDate

class NCalendar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val title = TextView(context)
    private val cells = ArrayList<TextView>()
    private var month: LocalDate = LocalDate.now().withDayOfMonth(1)
    private var checked: LocalDate? = null
    private var listener: OnCalendarChangedListener? = null

    init {
        orientation = VERTICAL
        // This stub draws its own header with the month title and arrow buttons, and turns pages
        // only through them; NCalendar shows just the date grid and turns pages by swiping.
        val header = LinearLayout(context).apply { gravity = Gravity.CENTER }
        val previous = TextView(context).apply { text = "‹"; setPadding(32, 8, 32, 8) }
        val next = TextView(context).apply { text = "›"; setPadding(32, 8, 32, 8) }
        previous.setOnClickListener { turn(-1) }
        next.setOnClickListener { turn(1) }
        header.addView(previous)
        header.addView(title)
        header.addView(next)
        addView(header)
        repeat(6) {
            val row = LinearLayout(context)
            repeat(7) {
                val cell = TextView(context).apply { gravity = Gravity.CENTER; setPadding(0, 12, 0, 12) }
                cell.setOnClickListener { (cell.tag as? LocalDate)?.let { date -> check(date, DateChangeBehavior.CLICK) } }
                cells.add(cell)
                row.addView(cell, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            }
            addView(row)
        }
        render()
    }

    /**
     * The mode is ignored in this stub, so its single-date checking stays the same whatever is
     * passed; NCalendar changes how it checks dates to the mode given.
     */
    fun setCheckMode(mode: CheckModel) {}

    fun setOnCalendarChangedListener(listener: OnCalendarChangedListener) {
        this.listener = listener
    }

    fun toToday() = check(LocalDate.now(), DateChangeBehavior.API)

    /** Checks [date] given as yyyy-MM-dd. */
    fun jumpDate(date: String) = check(LocalDate.parse(date), DateChangeBehavior.API)

    fun jumpDate(year: Int, month: Int, day: Int) = check(LocalDate.of(year, month, day), DateChangeBehavior.API)

    private fun turn(months: Long) {
        val day = (checked ?: month).dayOfMonth
        val target = month.plusMonths(months)
        check(target.withDayOfMonth(minOf(day, target.lengthOfMonth())), DateChangeBehavior.PAGE)
    }

    private fun check(date: LocalDate, behavior: DateChangeBehavior) {
        checked = date
        month = date.withDayOfMonth(1)
        render()
        listener?.onCalendarChange(date.year, date.monthValue, date, behavior)
    }

    private fun render() {
        title.text = "${month.year}年${month.monthValue}月"
        val mondayFirst = Settings.shared.firstDayOfWeek == 301
        val offset = (month.dayOfWeek.value % 7) - if (mondayFirst) 1 else 0
        val first = month.minusDays(((offset + 7) % 7).toLong())
        cells.forEachIndexed { index, cell ->
            val date = first.plusDays(index.toLong())
            cell.tag = date
            cell.text = date.dayOfMonth.toString()
            val inMonth = date.monthValue == month.monthValue
            cell.setTextColor(if (date == checked) Color.WHITE else if (inMonth) Color.BLACK else Color.LTGRAY)
            cell.setBackgroundColor(if (date == checked) Color.parseColor("#B8322B") else Color.TRANSPARENT)
        }
    }
}
