package tai.mengzhu.circle

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.djipws.ldown.R
import org.greenrobot.eventbus.EventBus
import tai.mengzhu.circle.entity.event.EventBusBean
import tai.mengzhu.circle.entity.event.EventTagConfig
import tai.mengzhu.circle.fragment.CompassNFragment
import tai.mengzhu.circle.fragment.PCalendarDetailTabFragment
import tai.mengzhu.circle.fragment.ToolHomeFragment
import tai.mengzhu.circle.receiver.HourChangeReceiver

/** The launcher: the app's top-level pages behind a bottom tab bar. */
class MainActivity : AppCompatActivity() {

    private val pages: List<Pair<String, () -> Fragment>> = listOf(
        "首页" to { ToolHomeFragment() },
        "罗盘" to { CompassNFragment() },
        "万年历" to { PCalendarDetailTabFragment() },
    )

    private val hourChangeReceiver = HourChangeReceiver()
    private lateinit var viewPager: ViewPager
    private lateinit var tabBar: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        viewPager = findViewById(R.id.viewPager)
        tabBar = findViewById(R.id.tabBar)
        viewPager.offscreenPageLimit = pages.size
        viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT) {
            override fun getCount() = pages.size
            override fun getItem(position: Int) = pages[position].second()
        }
        pages.forEachIndexed { index, page ->
            val tab = TextView(this)
            tab.text = page.first
            tab.gravity = Gravity.CENTER
            tab.setOnClickListener { selectTab(index) }
            tabBar.addView(tab, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
        }
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                markTab(position)
                // a switch to a tab rebuilds the pages that wait for it (the calendar's)
                EventBus.getDefault().post(EventBusBean(EventTagConfig.TAG_SWITCH_SUCCESS))
            }
        })
        selectTab(intent.getIntExtra(EXTRA_TAB_INDEX, 0))
        // TIME_TICK can only be received by a receiver registered at run time.
        registerReceiver(hourChangeReceiver, IntentFilter(Intent.ACTION_TIME_TICK))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        selectTab(intent.getIntExtra(EXTRA_TAB_INDEX, viewPager.currentItem))
    }

    private fun selectTab(index: Int) {
        if (index !in pages.indices) return
        viewPager.setCurrentItem(index, false)
        markTab(index)
    }

    private fun markTab(selected: Int) {
        for (i in 0 until tabBar.childCount) {
            val color = if (i == selected) R.color.colorPrimary else R.color.gray_95
            (tabBar.getChildAt(i) as TextView).setTextColor(ContextCompat.getColor(this, color))
        }
    }

    override fun onDestroy() {
        unregisterReceiver(hourChangeReceiver)
        super.onDestroy()
    }

    companion object {
        const val EXTRA_TAB_INDEX = "extra_tab_index"
    }
}
