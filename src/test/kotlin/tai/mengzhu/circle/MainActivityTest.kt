/*
 * Robolectric test of the main screen's tab bar. It builds MainActivity once with no extras and
 * once with extra_tab_index set to 1, and each time checks which page is the one visible fragment.
 */
package tai.mengzhu.circle

import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import com.djipws.ldown.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tai.mengzhu.circle.fragment.CompassNFragment
import tai.mengzhu.circle.fragment.ToolHomeFragment

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * single throws unless exactly one fragment in the manager is visible. A tab switch that left
     * two pages showing fails here instead of passing on the first match.
     */
    private fun shownPage(activity: MainActivity) = activity.supportFragmentManager.fragments.single { it.isVisible }

    @Test
    fun showsTheFourTabsAndTheTabIndexOpensItsPage() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        val tabBar = home.findViewById<LinearLayout>(R.id.tabBar)
        assertEquals(listOf("首页", "罗盘", "万年历", "五运六气"), (0 until tabBar.childCount).map { (tabBar.getChildAt(it) as TextView).text.toString() })
        assertTrue(shownPage(home) is ToolHomeFragment)

        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("extra_tab_index", 1)
        val compass = Robolectric.buildActivity(MainActivity::class.java, intent).setup().visible().get()
        assertTrue(shownPage(compass) is CompassNFragment)
    }
}
