package tai.mengzhu.circle.activty

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.Checkable
import androidx.core.content.ContextCompat
import cW01Fu111cW01Fue02u111.d4WMQu109d4WMQu4deu109.BPntqu10cBPntqu2a8u10c.NrSQgu113NrSQgua2eu113_2
import com.app.common.DateUtil
import com.app.common.config.AppConfig
import ResourceIds.compass.app.util.ext.getLastClickTime
import ResourceIds.compass.app.util.ext.setLastClickTime
import com.djipws.ldown.R
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import kotlinx.android.synthetic.main.activity_check_lucky_time.*
import org.jetbrains.anko.startActivity
import tai.mengzhu.circle.ad.AdActivity
import tai.mengzhu.circle.entity.LuckyDayResp
import tai.mengzhu.circle.entity.PerpetualCalendarHourModel
import tai.mengzhu.circle.entity.PerpetualCalendarHourResp
import tai.mengzhu.circle.util.ThisUtils
import prisaVio.Ddq28u116Ddq28u6fau116.CeeiDCu100CeeiDCubb3u100.d4WMQu109d4WMQu4deu109_2

@SuppressLint("SetTextI18n")
class CheckLuckyTimeActivity : AdActivity() {
    /**
     * 当前选中时辰索引
     */
    private var timeIndex = 0

    /**
     * 当前日期
     */
    private var date = ""
    private var hourModels = arrayListOf<PerpetualCalendarHourModel>()

    companion object {
        fun start(context: Context?) {
            context?.startActivity<CheckLuckyTimeActivity>()
        }
    }

    override fun init() {
        topBarId.DxlznĕDxlznජĕ("选吉时")
        val backButton = topBarId.BPntqČBPntqʨČ()
        backButton.setOnClickListener {
            // 400 毫秒内的重复点击不处理
            val currentTimeMillis = System.currentTimeMillis()
            // Clicks within 400 ms of the last accepted one are ignored; Checkable views always
            // pass.
            if (currentTimeMillis - getLastClickTime(backButton) > 400L || backButton is Checkable) {
                setLastClickTime(backButton, currentTimeMillis)
                finish()
            }
        }
        // The date must be set before reloadData, because both loaders split it into year, month
        // and day.
        date = DateUtil.getDateByString()
        date_liu.setText(date)
        reloadData()
        setupClickListeners()
    }

    private fun reloadData() {
        loadAuspiciousDay()
        loadHourList()
    }

    private fun showDatePicker() {
        val picker = DatePicker(this)
        picker.wR7Z6ĤwR7Z6แĤ().setTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.gray_95
            )
        )
        picker.wR7Z6ĤwR7Z6แĤ().setTextSize(16f)
        picker.tTdyĥtTdyजĥ().setTextColor(ContextCompat.getColor(mContext, R.color.black))
        picker.tTdyĥtTdyजĥ().setTextSize(16f)
        val wheelLayout = picker.wheelLayout
        wheelLayout.setDateMode(0)
        wheelLayout.setDateFormatter(prisaVio.BPntqu10cBPntqu2a8u10c.LfI3nu103LfI3nu132u103.LfI3nu103LfI3nu132u103.prisaVio.d4WMQu109d4WMQu4deu109_2())
        // The selectable range is 1902-01-01 to 2099-12-31.
        wheelLayout.`lGtjfĜlGtjfؖĜ`(DateEntity.target(1902, 1, 1), DateEntity.target(2099, 12, 31))
        // The picker's default parses the date text as three dot-separated numbers, so any other
        // format makes toInt or indexing throw.
        val target = date_liu.text.toString().split(".")
        wheelLayout.setDefaultValue(
            DateEntity.target(
                target[0].toInt(),
                target[1].toInt(),
                target[2].toInt()
            )
        )
        // Month and day are zero-padded, so month 3 and day 5 give ".03.05"; this keeps the
        // year.MM.dd shape that showDatePicker and both loaders split on.
        picker.`zF84MīzF84Mႆī` { year, month, day ->
            this@CheckLuckyTimeActivity.date = "$year.${
                String.format(
                    "%02d",
                    month
                )
            }.${String.format("%02d", day)}"
            date_liu.setText(this@CheckLuckyTimeActivity.date)
            // timeIndex is kept, so the same hour is shown for the new date once its data arrives.
            reloadData()
        }
        picker.wheelLayout.setResetWhenLinkage(false)
        picker.show()
    }

    /**
     * 设置点击监听器
     */
    private fun setupClickListeners() {
        val dateView = date_liu
        dateView.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - getLastClickTime(dateView) > 400L || dateView is Checkable) {
                setLastClickTime(dateView, currentTimeMillis)
                showDatePicker()
            }
        }
        val prevView = prevSection
        prevView.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - getLastClickTime(prevView) > 400L || prevView is Checkable) {
                setLastClickTime(prevView, currentTimeMillis)
                timeIndex--
                if (timeIndex < 0) {
                    // Wraps backwards: with n hour names, stepping back from 0 lands on n - 1.
                    timeIndex = ThisUtils.getHourNames().size - 1
                }
                timeName.setText(ThisUtils.getHourNames()[timeIndex])
                updateHourView()
            }
        }

        val nextView = nextSection
        nextView.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - getLastClickTime(nextView) > 400L || nextView is Checkable) {
                setLastClickTime(nextView, currentTimeMillis)
                timeIndex++
                if (timeIndex >= ThisUtils.getHourNames().size) {
                    // Wraps forwards to the first hour name after the last.
                    timeIndex = 0
                }
                timeName.setText(ThisUtils.getHourNames()[timeIndex])
                updateHourView()
            }
        }
    }

    /**
     * 加载时辰列表
     */
    private fun loadHourList() {
        // Needs at least three parts; a date without two dots throws here.
        val target: List<String> = date.split(".")
        NrSQgu113NrSQgua2eu113_2
            .Ddq28ĖDdq28ۺĖ("api/baZi/getPerpetualCalendarHourList")
            .noBrcĚnoBrcЮĚ("appid", AppConfig.APP_ID)
            .noBrcĚnoBrcЮĚ("year", target[0])
            .noBrcĚnoBrcЮĚ("month", target[1])
            .noBrcĚnoBrcЮĚ("day", target[2])
            .LfI3năLfI3nĲă(PerpetualCalendarHourResp::class.java)
            .uxtpGċuxtpGစċ(d4WMQu109d4WMQu4deu109_2.rpRTxIĄrpRTxIຽĄ(this))
            .LfI3năLfI3nĲă({ baseResp ->
                dismissLoading()
                // A non-200 reply keeps the previous date's hour models on screen.
                if (baseResp.code == 200) {
                    hourModels = baseResp.obj
                    // Refreshes the current index as soon as the new models arrive.
                    updateHourView()
                }
            }, {
                dismissLoading()
            })
    }

    /**
     * 更新当前时辰的显示内容
     */
    fun updateHourView() {
        // The hour list may still be empty, or shorter than the hour names, before a response
        // arrives, so out-of-range indexes leave the previous display unchanged.
        if (hourModels.isEmpty() || timeIndex < 0 || timeIndex >= hourModels.size) {
            return
        }
        // The detail area becomes visible only once an hour model exists.
        viewDesc.setVisibility(View.VISIBLE)
        val currentHourModel = hourModels[timeIndex]

        timeTitle.setText(currentHourModel.hourTitle)
        jxImage.setImageResource(currentHourModel.jiStatusImageRes)
        timeYue.setText(currentHourModel.getDesc(mContext))
        suitables.setText(currentHourModel.hourSuitable)
        avoids.setText(currentHourModel.hourAvoid)
    }

    /**
     * 加载吉日信息
     */
    private fun loadAuspiciousDay() {
        // Only this loader shows the dialog, and only the hour-list callbacks dismiss it, so the
        // hour request must run on every reload.
        showLoading("正在加载")
        val date = date.split(".")
        NrSQgu113NrSQgua2eu113_2
            .Ddq28ĖDdq28ۺĖ("api/baZi/getAuspiciousDay")
            .noBrcĚnoBrcЮĚ("appid", AppConfig.APP_ID)
            .noBrcĚnoBrcЮĚ("userId", 0)
            .noBrcĚnoBrcЮĚ("year", date[0])
            .noBrcĚnoBrcЮĚ("month", date[1])
            .noBrcĚnoBrcЮĚ("day", date[2])
            .LfI3năLfI3nĲă(LuckyDayResp::class.java)
            .uxtpGċuxtpGစċ(d4WMQu109d4WMQu4deu109_2.rpRTxIĄrpRTxIຽĄ(this))
            .CeeiDCĀCeeiDCளĀ { baseResp ->
                if (baseResp.code == 200) {
                    val obj = baseResp.obj
                    tltsyl.setText("${obj.year}年${obj.month}月${obj.day}日  ${obj.weekDesc}")
                    nyxx.setText("农历：${obj.lunarCalendarDay}")
                }
            }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_check_lucky_time
    }

}
