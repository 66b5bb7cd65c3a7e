/*
 * Tests the calendar tab, opened in the @Before method as MainActivity with extra_tab_index 2
 * after TestServer is started. Almanac fields are compared with lunar-java for the same day, and
 * waitFor bridges the loads that fill them. The cases cover picking a day on the NCalendar and on
 * the wheel DatePicker and returning to today. They also cover a PCalendarInfoFragment whose view
 * goes before its delayed work runs, the hour page's twelve periods, and the hour highlight moving
 * on a time tick.
 */
package tai.mengzhu.circle.fragment

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.djipws.ldown.R
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.necer.calendar.NCalendar
import com.nlf.calendar.Solar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.LocalDate
import ResourceIds.app.ui.adapter.DetailBottomAdapter
import standin.TestServer
import tai.mengzhu.circle.MainActivity
import tai.mengzhu.circle.receiver.HourChangeReceiver
import tai.mengzhu.circle.waitFor
import java.util.Calendar
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CalendarTabTest {

    private lateinit var activity: MainActivity

    @Before
    fun calendarTab() {
        TestServer.ensureStarted()
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("extra_tab_index", 2)
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().visible().get()
        // Idled so that work posted during setup has run before each test reads the tab.
        ShadowLooper.idleMainLooper()
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Depth-first search through nested layouts for the view whose tag equals date. It returns the
     * first match in child order, or null when no cell carries that date.
     */
    private fun findCell(group: ViewGroup, date: LocalDate): View? {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child.tag == date) return child
            if (child is ViewGroup) findCell(child, date)?.let { return it }
        }
        return null
    }

    private fun showsAlmanacOf(date: LocalDate) {
        val lunar = Solar.fromYmd(date.year, date.monthValue, date.dayOfMonth).lunar
        // tv_y is the field awaited; once its 宜 matches, the 忌 and the lunar date shown must agree
        // too. Entries are joined by single spaces.
        waitFor { text(R.id.tv_y) == lunar.dayYi.joinToString(" ") }
        assertEquals(lunar.dayJi.joinToString(" "), text(R.id.tvJi))
        assertEquals(lunar.monthInChinese + "月" + lunar.dayInChinese, text(R.id.tvNongli))
    }

    /** The date picker as it opens: the wheels' year, month and day. */
    private fun openedPicker(): DatePicker {
        ShadowLooper.idleMainLooper()
        return ShadowDialog.getLatestDialog() as DatePicker
    }

    /**
     * LocalDate.of takes months 1 to 12, so this relies on the wheel reporting months from 1,
     * which the equality with today checks.
     */
    private fun DatePicker.shown() = LocalDate.of(wheelLayout.selectedYear, wheelLayout.selectedMonth, wheelLayout.selectedDay)

    @Test
    fun choosingADayShowsItsAlmanacAndTodayBringsTodayBack() {
        // today's answer and the page's own move to today first, so that neither can land after the chosen day's
        waitFor { text(R.id.tvNongli).isNotEmpty() }
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        val today = LocalDate.now()
        // Picks another day in the current month: 15, or 14 when today is the 15th. The tap then
        // always changes the date, and the cell is in the month shown.
        val day = today.withDayOfMonth(if (today.dayOfMonth == 15) 14 else 15)
        findCell(activity.findViewById<NCalendar>(R.id.calendarView), day)!!.performClick()
        showsAlmanacOf(day)
        activity.findViewById<TextView>(R.id.tvToday).performClick()
        showsAlmanacOf(today)

        activity.findViewById<View>(R.id.llDatePicker).performClick()
        openedPicker().apply {
            assertEquals(today, shown())
            // setDefaultValue moves the wheels to the target, and okView confirms what the wheels
            // show.
            wheelLayout.setDefaultValue(DateEntity.target(2024, 2, 10))
            okView.performClick()
        }
        showsAlmanacOf(LocalDate.of(2024, 2, 10))
        Thread.sleep(401) // 今天 takes one tap in 400 ms
        activity.findViewById<TextView>(R.id.tvToday).performClick()
        showsAlmanacOf(today)
    }

    @Test
    fun pageMadeForADateKeepsItAndOneLeftEarlyDoesNotMove() {
        // Both pages are made for the same date string. left is the one whose view is taken away
        // before its delayed work runs.
        val page = PCalendarInfoFragment.newInstance("2024年02月10日")
        val left = PCalendarInfoFragment.newInstance("2024年02月10日")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).add(android.R.id.content, left).commitNow()
        // the second page's view goes at once while the page itself stays
        activity.supportFragmentManager.beginTransaction().detach(left).commitNow()
        // Exceptions thrown on the main looper while idling reach this handler. They are captured
        // so the test can fail on them, and the old handler is put back in finally.
        var crash: Throwable? = null
        val handler = Thread.currentThread().uncaughtExceptionHandler
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crash = e }
        try {
            // Running 300 ms of the main looper lets the posted and delayed work of both pages run
            // while left has no view.
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        } finally {
            Thread.currentThread().uncaughtExceptionHandler = handler
        }
        assertEquals(null, crash)
        // The page that kept its view still shows the date it was made for.
        assertEquals("2024年02月10日", page.requireView().findViewById<TextView>(R.id.tvDate).text.toString())
    }

    @Test
    fun hourPageListsTheTwelvePeriodsOfTheDatePicked() {
        // Item 1 of the ViewPager is the hour page.
        activity.findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        ShadowLooper.idleMainLooper()
        activity.findViewById<TextView>(R.id.tvSelectedDate).performClick()
        val today = LocalDate.now()
        // 确定 on the picker as it opens keeps the shown date
        openedPicker().apply {
            assertEquals(today, shown())
            okView.performClick()
        }
        // The text uses zero-padded month and day: month 5 and day 3 read as 05月03日.
        assertEquals(String.format("%d年%02d月%02d日", today.year, today.monthValue, today.dayOfMonth), text(R.id.tvSelectedDate))
        val list = activity.findViewById<RecyclerView>(R.id.rvHourList)
        // Twelve items, one for each two-hour period.
        waitFor { list.adapter!!.itemCount == 12 }
        ShadowLooper.idleMainLooper()
        val first = list.getChildAt(0)
        assertEquals("子时", first.findViewById<TextView>(R.id.tvTime).text.toString())
        // 00:30 falls in 子时, the first item, so its description must start with that hour's
        // two-character 干支.
        assertEquals(Solar.fromYmdHms(today.year, today.monthValue, today.dayOfMonth, 0, 30, 0).lunar.timeInGanZhi,
            first.findViewById<TextView>(R.id.tvDesc).text.substring(0, 2))
    }

    @Test
    fun timeTickIntoANewHourMovesTheHighlight() {
        val hours = activity.findViewById<RecyclerView>(R.id.rvHour)
        waitFor { hours.adapter?.itemCount == 12 }
        val adapter = hours.adapter as DetailBottomAdapter
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        // Periods are two hours long and start at 23:00. Adding one hour and halving maps 23 and 0
        // to 0 (子), 1 and 2 to 1, and 22 to 11, while % 24 folds 23 + 1 back to 0.
        val current = (hour + 1) % 24 / 2
        assertEquals(current, adapter.selectedPosition)
        // Six places away always differs from current, so only the tick can bring the selection
        // back.
        adapter.selectedPosition = (current + 6) % 12
        // This static value is cleared before the broadcast so that the checks made during setup
        // do not decide how this tick is handled.
        HourChangeReceiver.lastCheckedMillis = 0
        activity.sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
        ShadowLooper.idleMainLooper()
        assertEquals(current, adapter.selectedPosition)
        // the current period's item shows the highlight, the others none
        hours.scrollToPosition(current)
        ShadowLooper.idleMainLooper()
        val highlight = hours.findViewHolderForAdapterPosition(current)!!.itemView.findViewById<View>(R.id.viewBg)
        assertTrue(highlight.width > 0 && highlight.background is GradientDrawable)
        // A neighbour of current, using 1 when current is 0 so the position stays in range.
        val other = hours.findViewHolderForAdapterPosition(if (current == 0) 1 else current - 1)!!.itemView
        assertFalse(other.findViewById<View>(R.id.viewBg).background is GradientDrawable)
    }
}
