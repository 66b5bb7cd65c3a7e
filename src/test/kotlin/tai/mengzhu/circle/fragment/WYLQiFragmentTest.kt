package tai.mengzhu.circle.fragment

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.djipws.ldown.R
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.nlf.calendar.Solar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import rxhttp.RxHttpPlugins
import java.io.IOException
import standin.TestServer
import tai.mengzhu.circle.MainActivity
import tai.mengzhu.circle.activty.WYLQiDetailActivity
import tai.mengzhu.circle.view.YunQiFiveYunView
import tai.mengzhu.circle.waitFor
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class WYLQiFragmentTest {

    @Test
    fun pickerOpensOnTodayAndTheButtonsOpenTheYearsAnalysis() {
        TestServer.ensureStarted()
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("extra_tab_index", 3)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().visible().get()
        ShadowLooper.idleMainLooper()
        // the picker opens by itself once the tab is ready, on today; 确定 as it opens keeps today
        val today = LocalDate.now()
        (ShadowDialog.getLatestDialog() as DatePicker).apply {
            assertEquals(listOf(today.year, today.monthValue, today.dayOfMonth),
                listOf(wheelLayout.selectedYear, wheelLayout.selectedMonth, wheelLayout.selectedDay))
            okView.performClick()
        }
        assertEquals(String.format("%d年%02d月%02d日", today.year, today.monthValue, today.dayOfMonth),
            activity.findViewById<TextView>(R.id.dateText).text.toString())
        val lunar = Solar.fromYmd(today.year, today.monthValue, today.dayOfMonth).lunar
        val nongli = activity.findViewById<TextView>(R.id.nongliText)
        waitFor { nongli.text.contains(lunar.yearInGanZhi + "年" + lunar.monthInChinese + "月" + lunar.dayInChinese) }
        assertTrue(activity.findViewById<TextView>(R.id.tianQiText).text.contains("司天之气："))
        val wheel = activity.findViewById<YunQiFiveYunView>(R.id.yunQiView)
        assertEquals(5, wheel.movements.size)
        // the wheel's square stays within the column it sits in
        val column = wheel.parent as View
        assertEquals(column.width - column.paddingLeft - column.paddingRight, wheel.width)

        activity.findViewById<TextView>(R.id.yearButton).performClick()
        val started = shadowOf(activity).nextStartedActivity
        val detail = Robolectric.buildActivity(WYLQiDetailActivity::class.java, started).setup().get()
        assertTrue(detail.findViewById<TextView>(R.id.contentTextId).text.startsWith(lunar.yearInGanZhi + "年岁运为"))

        // a date whose load fails says so beside the date shown
        RxHttpPlugins.init(RxHttpPlugins.client.newBuilder().addInterceptor { throw IOException("offline") }.build(), RxHttpPlugins.baseUrl)
        activity.findViewById<TextView>(R.id.dateText).performClick()
        (ShadowDialog.getLatestDialog() as DatePicker).apply {
            wheelLayout.setDefaultValue(DateEntity.target(2024, 2, 10))
            okView.performClick()
        }
        waitFor { ShadowToast.getTextOfLatestToast()?.startsWith("数据加载失败") == true }
    }
}
