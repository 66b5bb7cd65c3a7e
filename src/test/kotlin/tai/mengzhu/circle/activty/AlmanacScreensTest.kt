/*
 * Exercises the almanac screens. Picking a matter on LuckyDayActivity must show only days whose 宜
 * holds it on LuckyDayDetailActivity, and a failed load must close the loader with a toast.
 * CheckLuckyTimeActivity steps through the 时辰, and LunarDayActivity shows the 宜 and 忌 of a picked
 * date. The tests that call TestServer.ensureStarted use waitFor because their answers arrive on
 * the main looper only after real waiting. Expected almanac text is built from the lunar-java
 * Solar and Lunar objects for the same day.
 */
package tai.mengzhu.circle.activty

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.djipws.ldown.R
import com.nlf.calendar.Solar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import rxhttp.RxHttpPlugins
import java.io.IOException
import standin.TestServer
import tai.mengzhu.circle.util.ThisUtils
import tai.mengzhu.circle.waitFor

@RunWith(RobolectricTestRunner::class)
class AlmanacScreensTest {

    @Test
    fun matterPickedOnLuckyDaysListsDaysWhoseYiHoldsIt() {
        TestServer.ensureStarted()
        val screen = Robolectric.buildActivity(LuckyDayActivity::class.java).setup().visible().get()
        val grid = screen.findViewById<RecyclerView>(R.id.rv_type)
        // The grid fills only after the load. More than one child means at least one matter cell
        // exists after the leading title row.
        waitFor { grid.childCount > 1 }
        // the first topic's first matter, right after its title row
        val matter = ThisUtils.getTopicItems()[0][0]
        // Child 1 is the cell whose matter has to reach the next screen as the key_type extra.
        grid.getChildAt(1).performClick()
        ShadowLooper.idleMainLooper()
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(matter, started.getStringExtra("key_type"))
        val detail = Robolectric.buildActivity(LuckyDayDetailActivity::class.java, started).setup().visible().get()
        val days = detail.findViewById<RecyclerView>(R.id.rvDay)
        waitFor { (days.adapter?.itemCount ?: 0) > 0 }
        ShadowLooper.idleMainLooper()
        // Only laid-out rows are checked. tvSuitable holds matters separated by single spaces, so
        // split plus contains matches whole matters rather than substrings of longer ones.
        for (i in 0 until days.childCount) {
            assertTrue(days.getChildAt(i).findViewById<TextView>(R.id.tvSuitable).text.split(" ").contains(matter))
        }
        // the last cell is titled for its own value, not with the nine stars of the cell above
        assertEquals("候", days.getChildAt(0).findViewById<TextView>(R.id.tvCell17Title).text.toString())
    }

    @Test
    fun luckyDayLoadThatFailsClosesTheLoaderAndSaysSo() {
        // Rebuilding the RxHttp client with an interceptor that always throws makes every request
        // fail with an IOException. The base URL stays unchanged.
        RxHttpPlugins.init(RxHttpPlugins.client.newBuilder().addInterceptor { throw IOException("offline") }.build(), RxHttpPlugins.baseUrl)
        Robolectric.buildActivity(LuckyDayActivity::class.java).setup().visible()
        // The loader is the latest dialog, and the wait ends once the error has dismissed it.
        waitFor { !ShadowDialog.getLatestDialog().isShowing }
        // Only the prefix is compared; whatever follows it is not checked.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("获取数据失败啦"))
    }

    @Test
    fun luckyTimeStepsThroughTheHoursOfTheDate() {
        TestServer.ensureStarted()
        val screen = Robolectric.buildActivity(CheckLuckyTimeActivity::class.java).setup().get()
        // The title is waited on until it has text, because it is filled only after the day's
        // hours arrive.
        waitFor { screen.findViewById<TextView>(R.id.timeTitle).text.isNotEmpty() }
        assertEquals("子时", screen.findViewById<TextView>(R.id.timeTitle).text.toString())
        // stepping back from the first period wraps to the last, forward returns
        screen.findViewById<TextView>(R.id.prevSection).performClick()
        // A single prev tap has to move both the period name and the title together.
        assertEquals("亥时", screen.findViewById<TextView>(R.id.timeName).text.toString())
        assertEquals("亥时", screen.findViewById<TextView>(R.id.timeTitle).text.toString())
        screen.findViewById<TextView>(R.id.nextSection).performClick()
        assertEquals("子时", screen.findViewById<TextView>(R.id.timeTitle).text.toString())
    }

    @Test
    fun todaysAlmanacShowsTheYiAndJiOfAPickedDate() {
        val screen = Robolectric.buildActivity(LunarDayActivity::class.java).setup().get()
        screen.findViewById<TextView>(R.id.tvDate).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // Month 1 is zero-based here, which is the same day that Solar.fromYmd builds below
            // with month 2.
            updateDate(2024, 1, 10)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        ShadowLooper.idleMainLooper()
        val lunar = Solar.fromYmd(2024, 2, 10).lunar
        assertEquals("2024年02月10日", screen.findViewById<TextView>(R.id.tvDate).text.toString())
        // The screen is expected to show at most the first eight entries, joined by two spaces.
        // take(8) keeps the expectation right when the day has fewer.
        assertEquals(lunar.dayYi.take(8).joinToString("  "), screen.findViewById<TextView>(R.id.tvYi).text.toString())
        assertEquals(lunar.dayJi.take(8).joinToString("  "), screen.findViewById<TextView>(R.id.tvJi).text.toString())
        // contains is used because the field may carry more text than the festival name alone.
        assertTrue(screen.findViewById<TextView>(R.id.tvSolarTerm).text.contains("春节"))
    }
}
