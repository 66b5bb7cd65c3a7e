/*
 * Lets the user pick a date and step through the named time periods of that day, showing the day's
 * calendar header and each period's title, status image, description, suitable and avoid text. The
 * shared `date` string, written by init and by the date picker, is split on "." into year, month
 * and day by both loaders and by the picker's default value. reloadData fires two independent
 * requests: loadAuspiciousDay fills the header and loadHourList replaces hourModels. The prev and
 * next buttons move timeIndex, which indexes both ThisUtils.getHourNames() and hourModels, and
 * then updateHourView renders the matching model.
 */
package tai.mengzhu.circle.activty

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.Checkable
import androidx.core.content.ContextCompat
import rxhttp.wrapper.param.RxHttp
import core.base.common.net.ChannelConfig
import tai.mengzhu.circle.util.DateUtils
import ResourceIds.compass.app.util.ext.getLastClickTime
import ResourceIds.compass.app.util.ext.setLastClickTime
import com.djipws.ldown.R
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import kotlinx.android.synthetic.main.activity_check_lucky_time.*
import org.jetbrains.anko.startActivity
import tai.mengzhu.circle.ad.AdActivity
import tai.mengzhu.circle.entity.ApiConfig
import tai.mengzhu.circle.entity.LuckyDayResp
import tai.mengzhu.circle.entity.PerpetualCalendarHourModel
import tai.mengzhu.circle.entity.PerpetualCalendarHourResp
import tai.mengzhu.circle.util.ThisUtils
import com.rxjava.rxlife.RxLife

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
    /**
     * Replaced as a whole only when loadHourList succeeds; while it is empty, updateHourView draws
     * nothing.
     */
    private var hourModels = arrayListOf<PerpetualCalendarHourModel>()

    companion object {
        fun start(context: Context?) {
            // With a null context nothing is started.
            context?.startActivity<CheckLuckyTimeActivity>()
        }
    }

    override fun init() {
        topBarId.setTitle("选吉时")
        val backButton = topBarId.addLeftBackImageButton()
        backButton.setOnClickListener {
            // 400 毫秒内的重复点击不处理
            val currentTimeMillis = System.currentTimeMillis()
            // A click counts only if more than 400 ms have passed since the last accepted click on
            // this view, or always for a Checkable view. The timestamp is saved only for accepted
            // clicks: clicks at 1000, 1300 and 1450 ms pass at 1000, drop at 1300 (300 ms) and
            // pass at 1450 (450 ms).
            if (currentTimeMillis - getLastClickTime(backButton) > 400L || backButton is Checkable) {
                setLastClickTime(backButton, currentTimeMillis)
                finish()
            }
        }
        // Every later split on "." reads indexes 0 to 2, so this value needs three dot-separated
        // parts.
        date = DateUtils.getDateByString()
        date_liu.setText(date)
        reloadData()
        setupClickListeners()
    }

    private fun reloadData() {
        // The loading indicator opened here is closed only by loadHourList's result or error,
        // never by this request.
        loadAuspiciousDay()
        loadHourList()
    }

    private fun showDatePicker() {
        val picker = DatePicker(this)
        picker.cancelView.setTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.gray_95
            )
        )
        picker.cancelView.setTextSize(16f)
        picker.okView.setTextColor(ContextCompat.getColor(mContext, R.color.black))
        picker.okView.setTextSize(16f)
        val wheelLayout = picker.wheelLayout
        wheelLayout.setDateMode(0)
        wheelLayout.setDateFormatter(com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter())
        // The wheel is limited to years 1902 through 2099.
        wheelLayout.setRange(DateEntity.target(1902, 1, 1), DateEntity.target(2099, 12, 31))
        // Reads the shown text back into numbers; a part that is not an integer makes toInt throw.
        val target = date_liu.text.toString().split(".")
        wheelLayout.setDefaultValue(
            DateEntity.target(
                target[0].toInt(),
                target[1].toInt(),
                target[2].toInt()
            )
        )
        // Month and day are zero-padded, so month 3 and day 7 become "03" and "07".
        picker.setOnDatePickedListener { year, month, day ->
            this@CheckLuckyTimeActivity.date = "$year.${
                String.format(
                    "%02d",
                    month
                )
            }.${String.format("%02d", day)}"
            date_liu.setText(this@CheckLuckyTimeActivity.date)
            // timeIndex is kept, so the same period is shown for the new date once its hour list
            // arrives.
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
                    // Wraps from the first name to the last: with N names, index 0 becomes N-1.
                    timeIndex = ThisUtils.getHourNames().size - 1
                }
                timeName.setText(ThisUtils.getHourNames()[timeIndex])
                // timeName is set from the name list even when updateHourView returns early
                // because hourModels is empty or shorter.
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
                    // Wraps from the last name back to the first.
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
        val target: List<String> = date.split(".")
        RxHttp
            .postForm("api/baZi/getPerpetualCalendarHourList")
            .add("appid", ChannelConfig.channelKey)
            .add("year", target[0])
            .add("month", target[1])
            .add("day", target[2])
            .asClass(PerpetualCalendarHourResp::class.java)
            .to(RxLife.toMain(this))
            .subscribe({ baseResp ->
                dismissLoading()
                // On a failing code or a network error the previous hourModels and views remain on
                // screen.
                if (baseResp.code == ApiConfig.SUCCESSCODE) {
                    hourModels = baseResp.obj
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
        // The index is checked against hourModels, not the name list, because the two sizes are
        // not tied together.
        if (hourModels.isEmpty() || timeIndex < 0 || timeIndex >= hourModels.size) {
            return
        }
        // The detail area is made visible only once a model exists to fill it.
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
        showLoading("正在加载")
        val date = date.split(".")
        RxHttp
            .postForm("api/baZi/getAuspiciousDay")
            .add("appid", ChannelConfig.channelKey)
            .add("userId", 0)
            .add("year", date[0])
            .add("month", date[1])
            .add("day", date[2])
            .asClass(LuckyDayResp::class.java)
            .to(RxLife.toMain(this))
            .subscribe({ baseResp ->
                if (baseResp.code == ApiConfig.SUCCESSCODE) {
                    val obj = baseResp.obj
                    // On a failing code or error the header keeps its earlier text; the empty
                    // error handler leaves dismissing the loading indicator to loadHourList.
                    tltsyl.setText("${obj.year}年${obj.month}月${obj.day}日  ${obj.weekDesc}")
                    nyxx.setText("农历：${obj.lunarCalendarDay}")
                }
            }, {})
    }


    override fun getLayoutId(): Int {
        // Supplies the layout whose views the synthetic imports reference.
        return R.layout.activity_check_lucky_time
    }

}
