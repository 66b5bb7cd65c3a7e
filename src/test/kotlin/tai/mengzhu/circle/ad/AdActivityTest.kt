package tai.mengzhu.circle.ad

import android.content.Intent
import android.widget.TextView
import com.djipws.ldown.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tai.mengzhu.circle.activty.WYLQiDetailActivity

@RunWith(RobolectricTestRunner::class)
class AdActivityTest {

    /** A screen whose action waits for the full-screen ad, as the calendar screens do. */
    class GatedScreen : AdActivity() {
        var actionsAfterAd = 0
        override fun getLayoutId() = R.layout.activity_wu_yun_liu_qi_detail
        override fun init() {}
        override fun initTopBar() {
            actionsAfterAd++
        }
    }

    @Test
    fun screenOnTheBaseShowsItsLayoutAndRunsInit() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WYLQiDetailActivity::class.java)
            .putExtra("title", "运气解析").putExtra("key_content", "甲子年土运太过")
        val activity = Robolectric.buildActivity(WYLQiDetailActivity::class.java, intent).setup().get()
        assertEquals("甲子年土运太过", activity.findViewById<TextView>(R.id.contentTextId).text.toString())
    }

    @Test
    fun flowGatedOnFullScreenAdGoesOnWhenNoAdLoads() {
        for (playVideoFirst in listOf(true, false)) {
            AdActivity.adEnabled = playVideoFirst
            val screen = Robolectric.buildActivity(GatedScreen::class.java).setup().get()
            assertEquals(0, screen.actionsAfterAd)
            screen.refresh()
            assertEquals(1, screen.actionsAfterAd)
        }
    }
}
