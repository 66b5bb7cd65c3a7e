package tai.mengzhu.circle

import android.widget.LinearLayout
import com.djipws.ldown.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun startsAndShowsItsTabBar() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabBar = activity.findViewById<LinearLayout>(R.id.tabBar)
        assertTrue(tabBar.isShown)
    }
}
