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
import app.common.privacy.dialog.PrivacyDialog
import com.djipws.ldown.R
import org.greenrobot.eventbus.EventBus
import tai.mengzhu.circle.entity.event.EventBusBean
import tai.mengzhu.circle.entity.event.EventTagConfig
import tai.mengzhu.circle.fragment.CompassNFragment
import tai.mengzhu.circle.fragment.PCalendarDetailTabFragment
import tai.mengzhu.circle.fragment.ToolHomeFragment
import tai.mengzhu.circle.fragment.WYLQiFragment
import tai.mengzhu.circle.receiver.HourChangeReceiver

/** The launcher: the app's top-level pages behind a bottom tab bar; a page is created when its tab is first shown. */
class MainActivity : AppCompatActivity() {

    private val pages: List<Pair<String, () -> Fragment>> = listOf(
        "首页" to { ToolHomeFragment() },
        "罗盘" to { CompassNFragment() },
        "万年历" to { PCalendarDetailTabFragment() },
        "五运六气" to { WYLQiFragment() },
    )

    private val hourChangeReceiver = HourChangeReceiver()
    private lateinit var tabBar: LinearLayout
    private var current = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        tabBar = findViewById(R.id.tabBar)
        pages.forEachIndexed { index, page ->
            val tab = TextView(this)
            tab.text = page.first
            tab.gravity = Gravity.CENTER
            tab.setOnClickListener { selectTab(index) }
            tabBar.addView(tab, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
        }
        selectTab(intent.getIntExtra(EXTRA_TAB_INDEX, 0))
        PrivacyDialog.showIfFirstRun(this, object : PrivacyDialog.OnPrivacyListener {
            override fun onAgree() {}

            // the dialog stays asked for: it is shown again at the next start
            override fun onRefuse() = finish()
        })
        // TIME_TICK can only be received by a receiver registered at run time.
        registerReceiver(hourChangeReceiver, IntentFilter(Intent.ACTION_TIME_TICK))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        selectTab(intent.getIntExtra(EXTRA_TAB_INDEX, current))
    }

    @Suppress("DEPRECATION")
    private fun selectTab(index: Int) {
        if (index !in pages.indices || index == current) return
        val transaction = supportFragmentManager.beginTransaction()
        pages.indices.forEach { i ->
            val shown = supportFragmentManager.findFragmentByTag(TAG_PREFIX + i)
            if (i == index) {
                val page = shown ?: pages[i].second().also { transaction.add(R.id.tabContainer, it, TAG_PREFIX + i) }
                transaction.show(page)
                // the compass starts its sensors only while its page is visible to the user
                page.userVisibleHint = true
            } else if (shown != null) {
                transaction.hide(shown)
                shown.userVisibleHint = false
            }
        }
        transaction.commitNow()
        if (current != -1) {
            // a switch to a tab rebuilds the pages that wait for it (the calendar's)
            EventBus.getDefault().post(EventBusBean(EventTagConfig.TAG_SWITCH_SUCCESS))
        }
        current = index
        for (i in 0 until tabBar.childCount) {
            val color = if (i == index) R.color.colorPrimary else R.color.gray_95
            (tabBar.getChildAt(i) as TextView).setTextColor(ContextCompat.getColor(this, color))
        }
    }

    override fun onDestroy() {
        unregisterReceiver(hourChangeReceiver)
        super.onDestroy()
    }

    companion object {
        const val EXTRA_TAB_INDEX = "extra_tab_index"
        private const val TAG_PREFIX = "tab"
    }
}
