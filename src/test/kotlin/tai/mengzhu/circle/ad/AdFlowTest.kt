/*
 * Checks that tapping tvLuckyDay on the tab at index 2 still opens LuckyDayActivity when the
 * full-screen ad fails to load. It runs once with AdActivity.adEnabled on and once with it off,
 * and the flag must end false either way.
 */
package tai.mengzhu.circle.ad

import android.content.Intent
import android.widget.TextView
import com.djipws.ldown.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import tai.mengzhu.circle.MainActivity
import tai.mengzhu.circle.activty.LuckyDayActivity

@RunWith(RobolectricTestRunner::class)
class AdFlowTest {

    @Test
    fun luckyDaysOpenOnceTheFullScreenAdFailsToLoad() {
        // the one-shot video ad first, then the interstitial that stands in for it
        for (video in listOf(true, false)) {
            // adEnabled is shared static state. Setting it at the start of each pass stops the
            // first pass from deciding the second.
            AdActivity.adEnabled = video
            val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("extra_tab_index", 2)
            val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().visible().get()
            ShadowLooper.idleMainLooper()
            activity.findViewById<TextView>(R.id.tvLuckyDay).performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(LuckyDayActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
            assertFalse(AdActivity.adEnabled)
        }
    }
}
