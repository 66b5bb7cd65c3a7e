/*
 * Shows the auspicious-day almanac for a chosen date, plus a three-column grid of topic entries
 * that open a detail screen. On start the date defaults to getDateByString(). The almanac is
 * fetched by POST, and the topic list is built on an IO coroutine. Clicks on the date label or on
 * a grid item only record a pending action and call refresh(). The action itself runs in
 * runPendingAction, which initTopBar posts to the top bar's queue. selectedDate is shared by the
 * request, the picker result and the detail launch, always in "year.month.day" form.
 */
package tai.mengzhu.circle.activty

import android.annotation.SuppressLint
import android.widget.Checkable
import androidx.core.content.ContextCompat
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.entity.node.BaseNode
import com.djipws.ldown.R
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.rxjava.rxlife.RxLife
import kotlinx.android.synthetic.main.activity_check_lucky_day.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rxhttp.wrapper.param.RxHttp
import tai.mengzhu.circle.ad.AdActivity
import ResourceIds.app.ui.adapter.LuckyDayItemTypeResolver
import core.base.common.net.ChannelConfig
import tai.mengzhu.circle.entity.ApiConfig
import tai.mengzhu.circle.entity.CheckLuckyDayChildModel
import tai.mengzhu.circle.entity.CheckLuckyDayTypeModel
import tai.mengzhu.circle.entity.LuckyDayResp
import tai.mengzhu.circle.util.DateUtils.getDateByString
import tai.mengzhu.circle.util.ThisUtils
import ResourceIds.compass.app.util.ext.lastClickTime
import com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter

@SuppressLint("SetTextI18n")
class LuckyDayActivity : AdActivity() {
    private lateinit var mAdapterType: LuckyDayItemTypeResolver
    /**
     * Index into the adapter used by pending action 2; set to -1 once that action has run.
     */
    private var selectedPosition = 0 //选中的位置
    /**
     * Kept as "yyyy.MM.dd" text; loadLuckyDay and runPendingAction depend on it splitting into
     * exactly three parts on ".".
     */
    private var selectedDate = ""
    /**
     * 1 means show the date picker, 2 means open the detail for selectedPosition, and -1 means
     * nothing is pending.
     */
    private var pendingAction = -1 //准备执行的操作

    override fun getLayoutId() = R.layout.activity_check_lucky_day

    override fun initTopBar() {
        topBar.post { runPendingAction() }
    }

    override fun init() {
        topBar.setTitle("选吉日")
        val backButton = topBar.addLeftBackImageButton()
        backButton.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // 防止 400 毫秒内重复点击
            if (currentTimeMillis - backButton.lastClickTime > 400 || backButton is Checkable) {
                backButton.lastClickTime = currentTimeMillis
                finish()
            }
        }
        selectedDate = getDateByString()
        topBarDate.text = selectedDate

        initRecyclerView()
        loadLuckyDay()
        loadData()

        val dateView = topBarDate
        dateView.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // 防止 400 毫秒内重复点击
            if (currentTimeMillis - dateView.lastClickTime > 400 || dateView is Checkable) {
                dateView.lastClickTime = currentTimeMillis
                // The picker is not shown here; it opens only when runPendingAction later sees
                // this value.
                pendingAction = 1
                refresh()
            }
        }
    }

    private fun loadData() {
        lifecycleScope.launch(Dispatchers.IO) {
            val listType = ArrayList<CheckLuckyDayTypeModel>()
            ThisUtils.getTopicItems()
                .forEachIndexed { index1, checkLuckyDayModels ->
                    val childModels = ArrayList<BaseNode>()
                    // Names and icons are read by the same index as the topic items, so each of
                    // those lists must be at least as long as the items list.
                    val type = ThisUtils.getTopicNames()[index1]
                    checkLuckyDayModels.forEach { childModel ->
                        childModels.add(CheckLuckyDayChildModel(type, childModel))
                    }
                    listType.add(
                        CheckLuckyDayTypeModel(
                            childModels,
                            type,
                            ThisUtils.getTopicIcons()[index1]
                        )
                    )
                }
            // The adapter is only touched on the main thread, after the whole list has been built.
            withContext(Dispatchers.Main) { mAdapterType.setList(listType) }
        }
    }

    /**
     * 加载吉日信息
     */
    private fun loadLuckyDay() {
        showLoading("正在加载")
        // Year, month and day are sent as the strings between the dots, e.g. "2024.03.05" sends
        // "2024", "03" and "05".
        val dstr = selectedDate.split(".")
        RxHttp.postForm("api/baZi/getAuspiciousDay")
            .add("appid", ChannelConfig.channelKey)
            .add("userId", 0)
            .add("year", dstr[0])
            .add("month", dstr[1])
            .add("day", dstr[2])
            .asClass(LuckyDayResp::class.java)
            .to(RxLife.toMain(this))
            .subscribe({ this@LuckyDayActivity.onLuckyDayLoaded(it) }, {
                dismissLoading()
                Toast.makeText(this, "获取数据失败啦：${it.message}", Toast.LENGTH_SHORT).show()
            })
    }

    /**
     * 吉日信息加载成功
     */
    private fun onLuckyDayLoaded(resp: LuckyDayResp) {
        dismissLoading()
        // With any other code, the loading dialog still closes but the four labels keep their
        // previous text.
        if (resp.code == ApiConfig.SUCCESSCODE) {
            val bean = resp.obj
            tv_date.text =
                "${bean.year}年${bean.month}月${bean.day}日  ${bean.weekDesc}"
            tv_lunar.text = "农历：${bean.lunarCalendarDay}"
            tv_suitable.text = bean.suitable
            tv_avoid.text = bean.avoid
        }
    }

    private fun initRecyclerView() {
        mAdapterType = LuckyDayItemTypeResolver().apply {
            // The adapter position is stored; the item is looked up only when the pending action
            // runs.
            setOnItemClickListener { _, view, position ->
                pendingAction = 2
                selectedPosition = position
                refresh()
            }
        }

        rv_type.layoutManager = GridLayoutManager(mContext, 3)
        rv_type.adapter = mAdapterType
    }

    private fun showDatePicker() {
        val picker = DatePicker(this).apply {
            cancelView.setTextColor(ContextCompat.getColor(mContext, R.color.gray_95))
            cancelView.textSize = 16f
            okView.setTextColor(ContextCompat.getColor(mContext, R.color.black))
            okView.textSize = 16f
        }
        picker.wheelLayout.apply {
            setDateMode(0)
            setDateFormatter(UnitDateFormatter())
            // Chosen dates are limited to 1902-01-01 through 2099-12-31.
            setRange(DateEntity.target(1902, 1, 1), DateEntity.target(2099, 12, 31))

            // The wheel starts on the date currently displayed; toInt turns "03" into 3.
            val topBarDateArray = topBarDate.text.toString().split(".")
            val topBarDateEntity = DateEntity.target(
                topBarDateArray[0].toInt(),
                topBarDateArray[1].toInt(),
                topBarDateArray[2].toInt()
            )
            setDefaultValue(topBarDateEntity)
        }
        picker.setOnDatePickedListener { year, month, day ->
            onDatePicked(year, month, day)
        }
        picker.wheelLayout.setResetWhenLinkage(false)

        picker.show()
    }

    private fun onDatePicked(year: Int, month: Int, day: Int) {
        // Month and day are zero-padded, so 2024, 3, 5 becomes "2024.03.05", matching the format
        // loadLuckyDay splits.
        selectedDate = "$year.${String.format("%02d", month)}.${String.format("%02d", day)}"
        topBarDate.text = selectedDate
        loadLuckyDay()
    }

    /**
     * 执行准备的任务
     */
    private fun runPendingAction() {
        when (pendingAction) {
            1 -> showDatePicker()
            2 -> {
                // After one run selectedPosition is -1, so a repeated run opens nothing.
                if (selectedPosition < 0) return
                val item = mAdapterType.getItem(selectedPosition)
                // Only child nodes open the detail screen; any other node at that position does
                // nothing.
                if (item is CheckLuckyDayChildModel) {
                    LuckyDayDetailActivity.start(mContext, item.childType, selectedDate)
                }
                selectedPosition = -1
            }
        }
        // The action is cleared so later calls do not repeat it.
        pendingAction = -1
    }
}
