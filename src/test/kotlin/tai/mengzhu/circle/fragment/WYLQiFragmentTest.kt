package tai.mengzhu.circle.fragment

import android.content.Intent
import android.widget.TextView
import com.djipws.ldown.R
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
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
import standin.TestServer
import tai.mengzhu.circle.MainActivity
import tai.mengzhu.circle.activty.WYLQiDetailActivity
import tai.mengzhu.circle.view.YunQiFiveYunView
import tai.mengzhu.circle.waitFor

@RunWith(RobolectricTestRunner::class)
class WYLQiFragmentTest {

    @Test
    fun yearStemGivesTheMovementAndTheButtonsOpenTheAnalysis() {
        TestServer.ensureStarted()
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("extra_tab_index", 3)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().visible().get()
        ShadowLooper.idleMainLooper()
        val tianQi = activity.findViewById<TextView>(R.id.tianQiText)

        fun pick(year: Int) {
            (ShadowDialog.getLatestDialog() as DatePicker).apply {
                wheelLayout.setDefaultValue(DateEntity.target(year, 6, 1))
                okView.performClick()
            }
        }

        // the picker opens by itself once the tab is ready
        pick(2024)
        waitFor { tianQi.text.contains("土运太过") }
        assertTrue(tianQi.text.contains("司天之气：太阳寒水"))
        assertTrue(tianQi.text.contains("在泉之气：太阴湿土"))
        assertEquals(5, activity.findViewById<YunQiFiveYunView>(R.id.yunQiView).movements.size)

        activity.findViewById<TextView>(R.id.dateText).performClick()
        pick(2018)
        waitFor { tianQi.text.contains("火运太过") }
        assertTrue(activity.findViewById<TextView>(R.id.nongliText).text.contains("戊戌"))

        activity.findViewById<TextView>(R.id.yearButton).performClick()
        val started = shadowOf(activity).nextStartedActivity
        val detail = Robolectric.buildActivity(WYLQiDetailActivity::class.java, started).setup().get()
        assertTrue(detail.findViewById<TextView>(R.id.contentTextId).text.startsWith("戊戌年岁运为火运太过"))
    }
}
