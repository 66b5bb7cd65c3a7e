/*
 * Shows today's date in two tabs, a calendar-info page and a time-detail page, inside a ViewPager
 * linked to a sliding tab strip. initData must run first: it stores the formatted date, wires the
 * date-text click, then builds the pager. An EventBus event tagged 99996 rebuilds the pager on the
 * main thread. Tab taps and page swipes both write currentPosition.
 */
package tai.mengzhu.circle.fragment

import tai.mengzhu.circle.base.TabFragmentAdapter
import tai.mengzhu.circle.util.DateUtils.getCurrentDate
import ResourceIds.compass.app.util.ext.getLastClickTime
import ResourceIds.compass.app.util.ext.setLastClickTime

import android.annotation.SuppressLint
import android.widget.Checkable
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.djipws.ldown.R
import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.qmuiteam.qmui.widget.QMUITopBarLayout

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import tai.mengzhu.circle.activty.CheckLuckyTimeActivity
import tai.mengzhu.circle.ad.AdFragment
import tai.mengzhu.circle.base.BaseFragment
import tai.mengzhu.circle.entity.event.EventBusBean

@SuppressLint("SetTextI18n")
class PCalendarDetailTabFragment : AdFragment() {

    private var pagerAdapter: TabFragmentAdapter? = null
    private val fragments = arrayListOf<BaseFragment>()
    /**
     * setupViewPager replaces this three-title default with a two-title list, so the adapter gets
     * two titles each time it is built.
     */
    private var tabTitles = arrayListOf("万年历", "时辰详解", "个人历")
    /**
     * Updated by both the tab-select and page-selected listeners, so it follows taps as well as
     * swipes.
     */
    private var currentPosition = 0


    /**
     * initData sets this before setupViewPager runs, so the child fragments receive the formatted
     * date.
     */
    private var currentDate = ""

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun doEvent(event: EventBusBean) {
        // Events with other tags are ignored. A match discards the old fragments and adapter and
        // builds new ones.
        if (event.tag == 99996) {
            setupViewPager()
        }
    }

    override fun initTopBar() {
        // post delays the activity launch until the top bar's queued work runs, instead of
        // launching during setup.
        requireView().findViewById<QMUITopBarLayout>(R.id.topBar)
            .post { CheckLuckyTimeActivity.start(mContext) }
    }

    private fun bindDebouncedClick() {
        val view = requireView().findViewById<TextView>(R.id.dateText)
        // For example, a click at 1000 ms followed by one at 1300 ms is dropped because 300 is not
        // over 400, while a click at 1500 ms is accepted.
        view.setOnClickListener {
            val now = System.currentTimeMillis()
            // Ignore clicks within 400 ms of the previous one, except on checkable views
            if (now - it.getLastClickTime() > 400L || it is Checkable) {
                it.setLastClickTime(now)
                refreshFragment()
            }
        }
    }


    private fun setupViewPager() {
        tabTitles = arrayListOf("万年历")
        // Clearing first stops event-driven rebuilds from piling up duplicates. Titles and
        // fragments are added in pairs so their indexes match.
        fragments.clear()
        fragments += PCalendarInfoFragment.newInstance(currentDate)
        tabTitles.add("时辰详解")
        fragments += CalendarTimeInfoFragment.newInstance(currentDate)
        pagerAdapter = TabFragmentAdapter(getChildFragmentManager(), fragments, tabTitles)
        requireView().findViewById<ViewPager>(R.id.viewPager).setAdapter(pagerAdapter)

        requireView().findViewById<SlidingTabLayout>(R.id.tabLayout)
            .setViewPager(requireView().findViewById<ViewPager>(R.id.viewPager))
        // Each rebuild returns to the first tab.
        requireView().findViewById<SlidingTabLayout>(R.id.tabLayout).setCurrentTab(0)

        requireView().findViewById<SlidingTabLayout>(R.id.tabLayout).setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabReselect(position: Int) {}
            override fun onTabSelect(position: Int) {
                currentPosition = position
            }
        })
        requireView().findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                currentPosition = position
            }
            override fun onPageScrollStateChanged(state: Int) {}
        })
    }


    override fun initData() {
        // The pattern gives year, month and day in that order.
        currentDate = getCurrentDate("yyyy年MM月dd日")
        bindDebouncedClick()
        setupViewPager()
    }

    override fun getLayoutId(): Int = R.layout.fragment_perpetual_calendar_detail_tab


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
