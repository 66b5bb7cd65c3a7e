/*
 * Shows perpetual-calendar details for one date, which is kept as a "yyyy年MM月dd日" string in
 * currentDate. The month calendar, the date picker and both server requests all read that string.
 * A date change from either a calendar swipe or the wheel picker rewrites currentDate and the date
 * label, then reloads the day's info and its hour list. lastCalendarDate and the equality checks
 * stop the two date sources from triggering each other twice. Taps on the lucky-day button, the
 * date row or a luck item are only recorded while an ad is shown, and the recorded action runs
 * when onAdClosed posts handlePendingClick.
 */
package tai.mengzhu.circle.fragment

import ResourceIds.app.ui.adapter.DetailBottomAdapter
import core.base.common.net.ChannelConfig
import tai.mengzhu.circle.util.DateUtils
import ResourceIds.compass.app.util.ext.lastClickTime
import com.djipws.ldown.R
import rxhttp.wrapper.param.RxHttp
import com.rxjava.rxlife.RxLife
import com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter
import tai.mengzhu.circle.activty.LuckyDayActivity
import tai.mengzhu.circle.activty.LuckyDayDetailActivity
import tai.mengzhu.circle.ad.AdFragment
import tai.mengzhu.circle.entity.ApiConfig
import tai.mengzhu.circle.entity.PerpetualCalendarHourResp
import tai.mengzhu.circle.entity.PerpetualCalendarModel
import tai.mengzhu.circle.entity.PerpetualCalendarResp
import tai.mengzhu.circle.entity.event.EventBusBean
import tai.mengzhu.circle.entity.event.EventTagConfig
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.Checkable
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.annotation.DateMode
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.necer.calendar.NCalendar
import com.necer.enumeration.CheckModel
import com.necer.enumeration.DateChangeBehavior
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.startActivity
import org.threeten.bp.LocalDate
import java.util.Calendar
import java.util.Locale

class PCalendarInfoFragment : AdFragment() {

    companion object {
        /**
         * The date is stored as a Serializable under "key_date", and initViews reads it back with
         * getString, which works because a String was stored.
         */
        fun newInstance(selectDate:String):PCalendarInfoFragment{
            val args = Bundle()
            args.putSerializable("key_date", selectDate)
            val fragment = PCalendarInfoFragment()
            fragment.arguments = args
            return fragment
        }
    }

    lateinit var luckAdapter: LuckAdapter
    private lateinit var mAdapter: DetailBottomAdapter
    private var currentDate: String = ""
    /**
     * One pattern serves for display text, for parsing currentDate back into a Calendar, and for
     * the strings built in onCalendarChanged and onDatePicked, so changing it means changing those
     * builders too.
     */
    private val formatDate: String = "yyyy年MM月dd日"
    private var clickSource: Int = -1 // 1表示选择日，2表示选择日期
    /**
     * A luck-item tap sets this before the ad, and handlePendingClick gives it priority over
     * clickSource and then clears it.
     */
    private var pendingLuckItem: String? = null // 待处理的事项状态
    /**
     * Holds the last date accepted from either date source, so onCalendarChanged can drop repeat
     * callbacks for the same day.
     */
    private var lastCalendarDate: String = ""

    private fun initAdapter(){
        mAdapter = DetailBottomAdapter()
        requireView().findViewById<RecyclerView>(R.id.rvHour).adapter = mAdapter
    }

    /**
     * Order matters here: currentDate must be set before initCalendar and the two loads read it.
     */
    override fun initViews() {
        luckAdapter = LuckAdapter()
        requireView().findViewById<RecyclerView>(R.id.luckRv).adapter = luckAdapter
        luckAdapter.setList(
            mutableListOf(
                "嫁娶",
                "置产",
                "入宅",
                "起基",
                "上梁",
                "纳财"
            )
        )
        // A missing argument falls back to today's date in the same pattern.
        currentDate = arguments?.getString("key_date") ?: DateUtils.getCurrentDate(formatDate)
        requireView().findViewById<TextView>(R.id.tvDate).setText(currentDate)
        initCalendar()
        initAdapter()

        // 设置点击事件
        setupClickListeners()
        
        // 加载数据
        loadCalendarInfo()
        loadHourList()
        // A luck-item tap only remembers the item, and the detail screen opens after the ad
        // closes.
        luckAdapter.setOnItemClickListener { adapter, view, position ->
            pendingLuckItem = luckAdapter.getItem(position)
            showAd()
        }
    }

    private fun setupClickListeners() {
        // 选择日
        val tvLuckyDay = requireView().findViewById<TextView>(R.id.tvLuckyDay)
        tvLuckyDay.setOnClickListener {
            // 400毫秒内的重复点击不处理
            val currentTimeMillis = System.currentTimeMillis()
            // Taps within 400 ms of the last accepted one are dropped, and a view that implements
            // Checkable skips this interval check; the other two listeners follow the same rule.
            if (currentTimeMillis - tvLuckyDay.lastClickTime > 400L || tvLuckyDay is Checkable) {
                tvLuckyDay.lastClickTime = currentTimeMillis
                // Recording 1 makes handlePendingClick open the lucky-day list once the ad closes.
                clickSource = 1
                showAd()
            }
        }
        
        // 选择日期
        val llDatePicker = requireView().findViewById<LinearLayout>(R.id.llDatePicker)
        llDatePicker.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - llDatePicker.lastClickTime > 400L || llDatePicker is Checkable) {
                llDatePicker.lastClickTime = currentTimeMillis
                // Recording 2 makes handlePendingClick open the date picker once the ad closes.
                clickSource = 2
                showAd()
            }
        }
        
        val tvToday = requireView().findViewById<TextView>(R.id.tvToday)
        tvToday.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - tvToday.lastClickTime > 400L || tvToday is Checkable) {
                tvToday.lastClickTime = currentTimeMillis
                // No ad is shown here; moving to today fires the calendar's change listener, which
                // reloads only if the date differs.
                requireView().findViewById<NCalendar>(R.id.calendarView).toToday()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_perpetual_calendar_info
    }
    

    
    /**
     * 初始化日历控件
     */
    private fun initCalendar() {
        var calendar = requireView().findViewById<NCalendar>(R.id.calendarView)
        calendar.setCheckMode(CheckModel.SINGLE_DEFAULT_UNCHECKED)
        calendar.setOnCalendarChangedListener { year, month, localDate, dateChangeBehavior ->
            onCalendarChanged(year, month, localDate, dateChangeBehavior)
        }

        // The calendar is moved to the shown date only after a 300 ms delay, and only while the
        // view lives. Its change callback then drives onCalendarChanged.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(300)
            // 切换到主线程设置日历日期
            withContext(Dispatchers.Main) {
                val shown = DateUtils.parseCalendar(currentDate, formatDate)
                requireView().findViewById<NCalendar>(R.id.calendarView).jumpDate(
                    shown.get(Calendar.YEAR), shown.get(Calendar.MONTH) + 1, shown.get(Calendar.DATE)
                )
            }
        }

    }

    private fun onCalendarChanged(
        year: Int,
        month: Int,
        localDate: LocalDate?,
        dateChangeBehavior: DateChangeBehavior?
    ) {
        // Callbacks without a date are ignored.
        if (localDate == null) return
        // The day comes from the third field of the date's yyyy-MM-dd text, while year and month
        // come from the callback arguments, so 2024, 3 and 2024-03-05 give "2024年03月05日".
        val day = localDate.toString().split("-")
        val monthDay = String.format(Locale.CHINA,"%02d月%02d日", month, day[2].toInt())
        val newDate = year.toString() + "年" + monthDay
        
        // 防抖：检查是否是相同的日期
        if (TextUtils.equals(currentDate, newDate) || TextUtils.equals(lastCalendarDate, newDate)) {
            return
        }
        
        lastCalendarDate = newDate
        
        // 更新日历文字
        requireView().findViewById<TextView>(R.id.tvDate).setText(newDate)
        currentDate = newDate
        loadCalendarInfo()
        loadHourList()
    }
    
    /**
     * 日期选择器回调
     */
    private fun onDatePicked(year:Int,month:Int,day:Int) {
        // The padding matches formatDate, so 2024, 3, 5 gives "2024年03月05日".
        val newDate = String.format(
            Locale.CHINA,
            "%04d年%02d月%02d日",
            year,
            month,
            day
        )
        
        // 更新当前日期
        currentDate = newDate
        // Both fields are set before jumpDate, so the calendar's resulting change callback finds
        // an equal date and returns, and the two loads below are the only ones.
        lastCalendarDate = newDate
        requireView().findViewById<TextView>(R.id.tvDate).setText(currentDate)
        
        // 驱动日历跳转到对应日期
        requireView().findViewById<NCalendar>(R.id.calendarView).jumpDate(
            year,
            month,
            day
        )

        loadCalendarInfo()
        loadHourList()
    }
    
    /**
     * 处理等待的点击事件
     */
    private fun handlePendingClick() {
        // A remembered luck item wins over a pending button action, so at most one action runs per
        // ad close.
        if (pendingLuckItem != null) {
            // 项目被点击，跳转到详情页
            LuckyDayDetailActivity.start(mContext, pendingLuckItem!!, DateUtils.getDateByString())
        } else if (clickSource != -1) {
            // 按钮被点击，执行对应操作
            when (clickSource) {
                1 -> {
                    // 跳转到吉日列表页面
                    requireActivity().startActivity<LuckyDayActivity>()
                }
                2 -> {
                    // 选择日期
                    showDatePicker()
                }
            }
        }
        // Both markers are cleared whatever ran, so a later ad close without a new tap does
        // nothing.
        pendingLuckItem = null
        clickSource = -1
    }

    /**
     * 显示日期选择器
     */
    private fun showDatePicker() {

        val datePicker = DatePicker(mActivity)
        val dateWheelLayout = datePicker.wheelLayout
        datePicker.cancelView.setTextColor(ContextCompat.getColor(mContext,R.color.gray_95))
        datePicker.cancelView.setTextSize(16f)
        
        datePicker.okView.setTextColor(ContextCompat.getColor(mContext,R.color.black))
        datePicker.okView.setTextSize(16f)
        
        // 设置日期选择器样式
        dateWheelLayout.setDateMode(DateMode.YEAR_MONTH_DAY)
        dateWheelLayout.setDateFormatter(UnitDateFormatter())
        
        // 设置日期范围
        dateWheelLayout.setRange(
            DateEntity.target(1902, 1, 1),
            DateEntity.target(2099, 12, 31)
        )
        
        // 设置默认选中日期
        dateWheelLayout.setDefaultValue(
            DateEntity.target(DateUtils.parseCalendar(currentDate, formatDate))
        )
        
        // A confirmed pick goes through onDatePicked, which updates the label, moves the calendar
        // and reloads.
        datePicker.setOnDatePickedListener { year, month, day ->
            onDatePicked(year, month, day)
        }
        
        dateWheelLayout.setResetWhenLinkage(false)
        datePicker.show()
    }



    /**
     * 加载万年历详细信息
     */
    private fun loadCalendarInfo() {
        // Any indicator still showing is dismissed first; the new one is cleared in both the
        // success and the error path.
        dismissLoading()
        showLoading("正在加载")
        val calendar = DateUtils.parseCalendar(currentDate, formatDate)
        // Calendar.MONTH is zero-based, hence the +1, so "2024年03月05日" posts year 2024, month 3,
        // day 5; RxLife.toMain delivers the result on the main thread, bound to this fragment's
        // lifecycle.
        RxHttp.postForm("api/baZi/getPerpetualCalendarByToday").add("appid", ChannelConfig.channelKey)
            .add("year", calendar.get(Calendar.YEAR))
            .add("month", calendar.get(Calendar.MONTH) + 1)
            .add("day", calendar.get(Calendar.DATE))
            .asClass(PerpetualCalendarResp::class.java)
            .to(RxLife.toMain(this))
            .subscribe({ resp ->
                dismissLoading()
                // A non-success code leaves the previous values on screen and shows the server's
                // message in a toast.
                if (resp.code == ApiConfig.SUCCESSCODE) {
                    showCalendarInfo(resp.obj)
                } else {
                    val msg  = "暂无数据，"+resp.msg
                    Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show()
                }
            }, { error ->
                dismissLoading()
                Toast.makeText(requireActivity(), "暂无数据，请退出重试", Toast.LENGTH_SHORT).show()

            })

    }

    @SuppressLint("SetTextI18n")
    private fun showCalendarInfo(model: PerpetualCalendarModel) {
        requireView().findViewById<TextView>(R.id.tvSc).setText(model.weekDesc)
        requireView().findViewById<TextView>(R.id.tv_y).setText(model.suitable)
        requireView().findViewById<TextView>(R.id.tvJi).setText(model.avoid)
        requireView().findViewById<TextView>(R.id.tvNongli).setText(model.lunarCalendarDay)
    }

    /**
     * 加载时辰列表
     */
    private fun loadHourList() {
        val calendar = DateUtils.parseCalendar(currentDate, formatDate)
        // Unlike loadCalendarInfo, this sends appid 0, shows no loading indicator and drops
        // failures silently, so the previous hour list stays.
        RxHttp.postForm("api/baZi/getPerpetualCalendarHourList").add("appid", 0)
            .add("year", calendar.get(Calendar.YEAR))
            .add("month", calendar.get(Calendar.MONTH) + 1)
            .add("day", calendar.get(Calendar.DATE))
            .asClass(PerpetualCalendarHourResp::class.java)
            .to(RxLife.toMain(this))
            .subscribe({ resp ->
                if (resp.code == ApiConfig.SUCCESSCODE) {
                    mAdapter.setList(resp.getObj())
                    // Highlighting runs after each new list so the current period is marked among
                    // the freshly loaded rows.
                    highlightCurrentHour()
                }
            },{
                // 忽略错误
            })
    }

    /**
     * 高亮当前时辰
     */
    private fun highlightCurrentHour() {
        // The device's current hour is used, not the shown date, so the same period is marked
        // whichever day is displayed.
        val curHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        Log.d("onEvent", "curHour: $curHour")
        if (mAdapter.data.isEmpty())return;
        // A period matches when its hourFive text contains "(H-" or "-H" for the current hour H;
        // for example, at hour 9 a text holding "(9-" matches, and the first match ends the loop.
        for ((index, v) in mAdapter.data.withIndex()) {
            // 查找包含当前小时的时辰
            if (v.hourFive.contains("(${curHour}-")||v.hourFive.contains("-${curHour}")) {
                // 若当前选中项不是这个时辰：选中它并刷新列表
                if (!mAdapter.isSelected(index)) {
                    // The selection moves to this period and the list is re-set so the rows
                    // redraw; an hour already selected changes nothing.
                    mAdapter.selectedPosition = index
                    mAdapter.setList(mAdapter.data)
                }
                break
            }
        }
    }

    /**
     * EventBus delivers this on the main thread, so it can touch the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventBusBean) {
        // Only the hour-change tag triggers this; other events are ignored.
        if ( event.tag == EventTagConfig.TAG_HOUR_CHANGE) highlightCurrentHour()
    }

    override fun onAdClosed() {
        super.onAdClosed()

        // Posting to the view's queue defers the pending action until this callback and
        // super.onAdClosed have returned.
        requireView().findViewById<TextView>(R.id.tvDate).post {
            handlePendingClick()
        }

    }
    
    /**
     * 设置点击来源，待回调时执行对应的按钮操作
     */
    fun setClickSource(source: Int) {
        // Lets callers queue a button action by code, which runs on the next handlePendingClick;
        // values other than 1 or 2 match no branch and are simply cleared.
        clickSource = source
    }

    /**
     * Binds each plain string item to the luck_tv text of item_luck; initViews supplies the six
     * fixed items.
     */
    class LuckAdapter:
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_luck){

        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.luck_tv,item)
        }

    }

}
