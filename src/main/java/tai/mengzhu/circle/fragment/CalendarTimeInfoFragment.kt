/*
 * Shows a list of hour entries for one chosen date, which is kept as the string selectedDate in
 * the "yyyy年MM月dd日" pattern. initData fills the date label, sets up the list and loads it once
 * without a loading dialog. Tapping the date calls showAd, and the date picker opens only from
 * onAdClosed. A picked date rewrites selectedDate and reloads the list with a loading dialog.
 * Every reload posts the date's year, month and day and then fills or empties the adapter.
 */
package tai.mengzhu.circle.fragment

import android.os.Bundle
import android.widget.Checkable
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.djipws.ldown.R
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import ResourceIds.app.ui.adapter.PerpetualCalendarHourAdapter
import tai.mengzhu.circle.util.DateUtils
import ResourceIds.compass.app.util.ext.getLastClickTime
import ResourceIds.compass.app.util.ext.setLastClickTime
import core.base.common.net.ChannelConfig
import com.rxjava.rxlife.RxLife
import com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter
import rxhttp.wrapper.param.RxHttp
import androidx.core.content.ContextCompat
import tai.mengzhu.circle.ad.AdFragment
import tai.mengzhu.circle.entity.ApiConfig
import tai.mengzhu.circle.entity.PerpetualCalendarHourResp
import java.util.Calendar

class CalendarTimeInfoFragment : AdFragment() {

    /**
     * Must stay in the "yyyy年MM月dd日" pattern, because showDatePicker and loadHourList both parse
     * it with that pattern.
     */
    var selectedDate = ""
    lateinit var mAdapter: PerpetualCalendarHourAdapter

    companion object {
        /**
         * The date goes into the "key_date" argument, which initData reads back with getString.
         */
        fun newInstance(selectDate: String): CalendarTimeInfoFragment {
            val args = Bundle()
            args.putSerializable("key_date", selectDate)
            val fragment = CalendarTimeInfoFragment()
            fragment.arguments = args
            return fragment
        }
    }
    override fun getLayoutId(): Int = R.layout.fragment_calendar_time_info

    override fun initData() {
        // With no argument, today's date in the same pattern is used.
        selectedDate = arguments?.getString("key_date") ?: DateUtils.getCurrentDate("yyyy年MM月dd日")
        requireView().findViewById<TextView>(R.id.tvSelectedDate).text = selectedDate

        setupRecyclerView()
        loadHourList()
        bindDateClick()
    }

    override fun onAdClosed() {
        showDatePicker()
    }

    fun bindDateClick() {
        val tvDate = requireView().findViewById<TextView>(R.id.tvSelectedDate)
        // Ignores repeated clicks within 400 ms
        tvDate.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - getLastClickTime(tvDate) > 400L || tvDate is Checkable) {
                setLastClickTime(tvDate, currentTimeMillis)
                // The picker is not opened here; it opens from onAdClosed once the ad is
                // dismissed.
                showAd()
            }
        }
    }

    fun setupRecyclerView() {
        mAdapter = PerpetualCalendarHourAdapter()
        requireView().findViewById<RecyclerView>(R.id.rvHourList).layoutManager =
            LinearLayoutManager(mContext)
        requireView().findViewById<RecyclerView>(R.id.rvHourList).adapter = mAdapter
        // setList(null) on a failed or empty response makes this empty layout show.
        mAdapter.setEmptyView(R.layout.layout_empty_view)
    }

    fun showDatePicker() {
        val picker = DatePicker(mActivity)
        picker.cancelView.setTextColor(ContextCompat.getColor(mContext, R.color.gray_95))
        picker.cancelView.setTextSize(16f)
        picker.okView.setTextColor(ContextCompat.getColor(mContext, R.color.black))
        picker.okView.setTextSize(16f)
        val wheelLayout = picker.getWheelLayout()
        wheelLayout.setDateMode(0)
        wheelLayout.setDateFormatter(UnitDateFormatter())
        wheelLayout.setRange(
            DateEntity.target(1902, 1, 1),
            DateEntity.target(2099, 12, 31)
        )
        // The wheel starts at the current selectedDate, so the picker reopens on the last chosen
        // day.
        wheelLayout.setDefaultValue(DateEntity.target(DateUtils.parseDate(selectedDate, "yyyy年MM月dd日")))
        picker.setOnDatePickedListener { year, month, day ->
            val formattedMonth = String.format("%02d", month)
            val formattedDay = String.format("%02d", day)
            selectedDate = "${year}年${formattedMonth}月${formattedDay}日"
            requireView().findViewById<TextView>(R.id.tvSelectedDate).text = selectedDate
            // Passing true shows the loading dialog for user-driven reloads only; the first load
            // from initData runs silently.
            loadHourList(true)
        }
        picker.getWheelLayout().setResetWhenLinkage(false)
        picker.show()

    }

    fun loadHourList(showLoading: Boolean = false) {
        // Each dismissLoading below is guarded by the same flag, so a dialog is closed only if
        // this call opened it.
        if (showLoading) showLoading("正在加载")
        val calendar = DateUtils.parseDate(selectedDate, "yyyy年MM月dd日")
        val request = RxHttp.postForm("api/baZi/getPerpetualCalendarHourList")
        request.add("appid", ChannelConfig.channelKey)
        request.add("year", calendar[Calendar.YEAR])
        // Calendar.MONTH counts from 0, so March parses to 2 and is sent as 3.
        request.add("month", calendar[Calendar.MONTH] + 1)
        request.add("day", calendar[Calendar.DAY_OF_MONTH])
        request.asClass(PerpetualCalendarHourResp::class.java)
            .to(RxLife.toMain(this))
            .subscribe({
                if (showLoading) dismissLoading()
                // A success code with an empty obj list is treated like a failure, so the empty
                // view shows.
                if (it.code == ApiConfig.SUCCESSCODE && it.obj.isNotEmpty()) {
                    mAdapter.setList(it.obj)
                    // Returns to the first row after a new date's list replaces the old one.
                    requireView().findViewById<RecyclerView>(R.id.rvHourList).scrollToPosition(0)
                } else {
                    mAdapter.setList(null)
                }
            }, {
                // On a network or parse error the list is also cleared, so stale hours from the
                // previous date never stay visible.
                if (showLoading) dismissLoading()
                mAdapter.setList(null)
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
