/*
 * Shows one day's Gregorian and lunar almanac, starting from the current date. init() wires three
 * tap targets: the top-bar back button, the date text and the pick-date button. Each ignores taps
 * that come too soon after the last accepted one. The date picker and the pick-date button both
 * write into the shared calendar and then call showDay(). showDay() builds a Solar and its Lunar
 * from that calendar and refills every text view from them.
 */
package tai.mengzhu.circle.activty

import ResourceIds.compass.app.util.ext.getLastClickTime
import ResourceIds.compass.app.util.ext.setLastClickTime
import com.nlf.calendar.Solar

import android.content.Context
import android.content.Intent
import android.widget.Checkable
import android.widget.TextView

import com.djipws.ldown.R
import com.qmuiteam.qmui.widget.QMUITopBarLayout

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import tai.mengzhu.circle.ad.AdActivity

class LunarDayActivity : AdActivity() {

    /**
     * Holds the date being shown. The picker, the "today" button and showDay() all read or write
     * this one instance.
     */
    private val calendar = Calendar.getInstance()
    /**
     * The pattern gives a zero-padded month and day with Chinese year, month and day suffixes;
     * showDay() writes this text into tvDate.
     */
    private val dateFormat = SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA)

    override fun init() {
        findViewById<QMUITopBarLayout>(R.id.topBar).run {
            setTitle("今日黄历")
            val backButton = addLeftBackImageButton()
            // ignore repeated clicks within 400 ms
            backButton.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // A tap passes if more than 400 ms have passed since the time stored for this
                // view, or if the view is Checkable. The stored time changes only on a passing
                // tap. For example, with a stored 0, a tap at 1000 passes and stores 1000; a tap
                // at 1300 (300 ms later) is dropped.
                if (currentTimeMillis - getLastClickTime(backButton) > 400L || backButton is Checkable) {
                    setLastClickTime(backButton, currentTimeMillis)
                    finish()
                }
            }
        }

        val dateView = findViewById<TextView>(R.id.tvDate)
        dateView.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - getLastClickTime(dateView) > 400L || dateView is Checkable) {
                setLastClickTime(dateView, currentTimeMillis)
                showDatePicker()
            }
        }

        val pickDateView = findViewById<TextView>(R.id.btnPickDate)
        pickDateView.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - getLastClickTime(pickDateView) > 400L || pickDateView is Checkable) {
                setLastClickTime(pickDateView, currentTimeMillis)
                // Resets the shared calendar to now, so this button returns the page to today
                // whatever date was picked before.
                calendar.timeInMillis = System.currentTimeMillis()
                showDay()
            }
        }

        showDay()
    }

    private fun showDatePicker() {
        // The dialog opens at the calendar's current date. Its month is zero-based like
        // Calendar.MONTH, so the callback passes it straight to calendar.set(); the time-of-day
        // fields are left as they were.
        val dialog = android.app.DatePickerDialog(
            this,
            { _, year, month, day ->
                calendar.set(year, month, day)
                showDay()
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        dialog.show()
    }

    private fun showDay() {
        val date = calendar.time
        val factory = Solar.fromDate(date)
        val lc = factory.getLunar()

        // 公历日期
        findViewById<TextView>(R.id.tvDate).text = dateFormat.format(date)

        // Shows the Gregorian year and month from Solar, without zero padding.
        findViewById<TextView>(R.id.tvLunarDate).text = "${factory.getYear()}年${factory.getMonth()}月"
        findViewById<TextView>(R.id.tvLunarDayName).text = factory.getWeekInChinese()
        findViewById<TextView>(R.id.tvDayNumber).text = factory.getDay().toString()

        // Shows the lunar month and day written in Chinese.
        findViewById<TextView>(R.id.tvWeek).text = "${lc.getMonthInChinese()}月${lc.getDayInChinese()}"

        findViewById<TextView>(R.id.tvGanZhi).text =
            "${lc.getYearInGanZhi()}年 ${lc.getMonthInGanZhi()}月 ${lc.getDayInGanZhi()}日"

        // 节气 + 节日
        val solarFests = factory.getFestivals()
        val lunarFests = lc.getFestivals()
        // toSet() merges the two lists, drops a name that appears in both and keeps the
        // solar-first order.
        val allFests = (solarFests + lunarFests).toSet()
        val indicatorsText = buildString {
            // 节气
            if (lc.getJieQi().isNotEmpty()) append("节气：${lc.getJieQi()}")
            // 节日
            if (allFests.isNotEmpty()) {
                if (isNotEmpty()) append("  ")
                append(allFests.joinToString("、"))
            }
            if (isEmpty()) append("今日无节庆")
        }
        findViewById<TextView>(R.id.tvSolarTerm).text = indicatorsText

        // 宜
        val yi = lc.getDayYi().take(8).joinToString("  ")
        // take(8) shows at most eight items; an empty list joins to "" and so falls back to the
        // placeholder.
        findViewById<TextView>(R.id.tvYi).text =
            if (yi.isEmpty()) "诸事平常" else yi

        // 忌
        val ji = lc.getDayJi().take(8).joinToString("  ")
        // The time-slot block below writes one line per entry of getTimes(), each with at most
        // three 宜 and three 忌 items.
        findViewById<TextView>(R.id.tvJi).text =
            if (ji.isEmpty()) "无" else ji

        // 值神
        findViewById<TextView>(R.id.tvDeity).text =
            "值神：${lc.getDayTianShen()}（${lc.getDayTianShenType()}）  十二值：${lc.getZhiXing()}"

        // 冲煞
        findViewById<TextView>(R.id.tvChong).text =
            "冲煞：${lc.getDayChongDesc()}  煞${lc.getDaySha()}"

        // 彭祖百忌
        findViewById<TextView>(R.id.tvPengZu).text =
            "彭祖百忌：${lc.getPengZuGan()}  ${lc.getPengZuZhi()}"

        // 星宿 + 九星
        findViewById<TextView>(R.id.tvXiu).text =
            "星宿：${lc.getXiu()}（${lc.getXiuLuck()}）  九星：${lc.getDayNineStar()}"

        // 时辰
        findViewById<TextView>(R.id.tvTimeEvents).text =
            lc.getTimes().joinToString("\n") { te ->
                "${te.getZhi()}时  ${te.getTianShen()}（${te.getTianShenLuck()}）  " +
                "宜${te.getYi().take(3).joinToString("、")}  " +
                "忌${te.getJi().take(3).joinToString("、")}"
            }

    }

    override fun getLayoutId() = R.layout.activity_lunar_day

    companion object {
        /**
         * No extras are passed, so the page always opens on the current date.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, LunarDayActivity::class.java))
        }
    }

}
