/*
 * Drives a home screen with two tools: a six-line chart cast by one of several input methods, and
 * a birth-time form passed to BaZiResultActivity. The chart side gathers line values, coin tosses,
 * trigram names or a number into a LiuYaoRequest, runs LiuYaoEngine.buildChart, saves a
 * LiuYaoRecordEntity through LitePal and opens LiuYaoDetailActivity. The birth side keeps its own
 * calendar, gender, address and coordinates, and redraws its labels after each picker closes.
 * State lives in fragment fields shared by the click handlers, so each handler that edits a field
 * then calls the matching update method. The companion object forwards to private members so
 * separate listener classes can reach them.
 */
package tai.mengzhu.circle.fragment

import app.core.core.liuyao.LiuYaoEngine
import com.velrivex.app.util.CaseTimeFormatter
import com.velrivex.app.util.LocationHelper
import com.velrivex.app.util.LiuYaoRequest
import com.velrivex.app.util.SolarTimeAdjuster

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.app.TimePickerDialog
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.djipws.ldown.R
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.nlf.calendar.Solar

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.concurrent.thread
import kotlin.random.Random

import kotlinx.android.synthetic.main.fragment_tool_home.*

import org.litepal.LitePal

import tai.mengzhu.circle.activity.LiuYaoDetailActivity
import tai.mengzhu.circle.activty.BaZiResultActivity
import tai.mengzhu.circle.activty.TraditionalCultureActivity
import tai.mengzhu.circle.ad.AdFragment
import tai.mengzhu.circle.dialog.BaZiAddressSelectPopup
import tai.mengzhu.circle.dialog.LiuYaoSelectPopup
import tai.mengzhu.circle.entity.BaZiRecordEntity
import tai.mengzhu.circle.entity.LiuYaoGuaName
import tai.mengzhu.circle.entity.LiuYaoPaiPanMethod
import tai.mengzhu.circle.entity.LiuYaoRecordEntity
import tai.mengzhu.circle.entity.LiuYaoYaoType
import tai.mengzhu.circle.util.LunarCalendarUtils
import tai.mengzhu.circle.view.LiuYaoLineSelectView
import tai.mengzhu.circle.view.LiuYaoLineView

class ToolHomeFragment : AdFragment() {
    /**
     * One Gson instance serializes the request parts and the engine result into the saved record
     * and into the fallback intent.
     */
    private val gson = Gson()

    /**
     * Casting time for the chart; the date/time picker edits it and castHexagram reads it as
     * request.solarTime and as the default case name.
     */
    private val solarCalendar = Calendar.getInstance()
    private val castTimeFormat = SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss", Locale.CHINA)
    /**
     * Lazy because the synthetic view references only resolve after the layout is inflated; the
     * list order fixes which coin counts as first when showing obverse faces.
     */
    private val coinViews by lazy {
        listOf<ImageView>(
            homeCoin1,
            homeCoin2,
            homeCoin3
        )
    }
    /**
     * Birth time for the BaZi form, kept apart from solarCalendar so editing one never moves the
     * other.
     */
    private val baZiCalendar = Calendar.getInstance()

    private val dateFormat = SimpleDateFormat("yyyy年M月d日", Locale.CHINA)
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.CHINA)
    private val dateTimeInputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
    /**
     * Starts as MANUAL; init calls applyMethod with this same value, which therefore skips
     * resetLines and only sets the visible layouts.
     */
    private var method = LiuYaoPaiPanMethod.MANUAL
    /**
     * 1 marks the male view as selected and 0 the female one; updateGenderViews and openBaZiResult
     * both read it.
     */
    private var gender = 1
    private var birthAddress = "北京市北京市东城区"
    private var latitude = 39.9042
    private var longitude = 116.4074
    /**
     * Line values drawn by tossCoins in order; at most six entries, because tossCoins casts
     * instead of tossing once six are held.
     */
    private val coinValues = ArrayList<Int>()
    /**
     * Bound to the main looper so the toss animation can set images on the views it posts to.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * True while the coin animation runs; tossCoins flips it, and resetTossing and onDestroy force
     * it false.
     */
    private var tossing = false
    private val coinTossRunnable = object : Runnable {
        override fun run() {
            // Checked on every tick so clearing the flag stops the loop even if one post is still
            // queued.
            if (!tossing) return
            coinViews.forEachIndexed { index, view ->
                val face = (System.currentTimeMillis() / 100L + index) % 2L
                view.setImageResource(if (face == 0L) R.mipmap.icon_coin_obverse else R.mipmap.icon_coin_reverse)
            }
            // Reposts itself, so the loop only ends through the tossing flag or removeCallbacks.
            handler.postDelayed(this, 100L)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tool_home
    }

    override fun onDestroy() {
        // Clearing the flag and every pending post stops the runnable from touching coin views
        // after the fragment is gone.
        tossing = false
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so the record counters include charts saved from
        // this screen or changed elsewhere.
        refreshHomeInfo()
    }

    override fun init() {
        topBar.setTitle("首页")
        topBar.addRightTextButton("文化", R.id.top_bar_right_text).singleClick { openActivity(TraditionalCultureActivity::class.java) }
        updateCastTimeText()
        // Labels are assigned by position, so line view N gets entry N of the label list.
        getLineViews().forEachIndexed { index, lineView ->
            lineView.setLineLabel(listOf("初爻", "二爻", "三爻", "四爻", "五爻", "上爻")[index])
        }
        bindClickListeners()
        applyMethod(method)
        bindTabListeners()
        // Starts with the address panel shown and the first tab selected.
        switchInputMode(isSolar = false)
        baZiResultEntry.singleClick { openBaZiResult() }
        birthAddressEntry.singleClick { showBirthAddressPicker() }
        birthTimeEntry.singleClick { showSolarTimePicker() }
        // These three views use dedicated listener classes with the same 400 ms interval instead
        // of singleClick.
        bazi8Count.setOnClickListener(BaZiRecordClickListener(bazi8Count, 400L, this))
        liuYaoCount.setOnClickListener(LiuYaoRecordClickListener(liuYaoCount, 400L, this))
        lunarDateView.setOnClickListener(LunarDayClickListener(lunarDateView, 400L, this))
    }

    /**
     * Any require failure becomes an IllegalArgumentException whose message is shown as a toast;
     * any other exception, including from buildChart or save, shows a generic failure toast and
     * leaves the inputs untouched.
     */
    private fun castHexagram() {
        try {
            val request = LiuYaoRequest()
            val dateStr = dateInput.text.toString().trim()
            // An empty name falls back to a label built from the casting time; GUA_NAME rejects
            // that case further down.
            request.caseName =
                if (dateStr.isEmpty()) CaseTimeFormatter.formatHexagramLabel(
                    solarCalendar.timeInMillis
                ) else dateStr
            request.method = method.value
            request.solarTime = solarCalendar.timeInMillis
            when (method) {
                // Sends the six current line values in view order.
                LiuYaoPaiPanMethod.MANUAL -> request.originalValues =
                    ArrayList(
                        getLineViews().map { it.value }
                    )

                LiuYaoPaiPanMethod.ONLINE -> {
                    // Fewer than six tosses aborts here with the prompt message; coinValues is
                    // copied so resetLines clearing it later does not change the request.
                    require(coinValues.size == 6) { "请点击铜钱完成六次摇卦" }
                    request.originalValues = ArrayList(coinValues)
                }

                LiuYaoPaiPanMethod.GUA_NAME -> {
                    require(dateStr.isNotEmpty()) { "卦名起卦请输入事项名称" }
                    // Each label is cut at the first space and then at the first "卦", so "乾卦 x"
                    // and "乾 x" both yield "乾"; a label with neither is sent whole.
                    request.trigramNames =
                        listOf(
                            guaName1.text.toString()
                                .substringBefore(" ").substringBefore("卦"),
                            guaName2.text.toString()
                                .substringBefore(" ").substringBefore("卦"),
                            guaName3.text.toString()
                                .substringBefore(" ").substringBefore("卦"),
                            guaName4.text.toString()
                                .substringBefore(" ").substringBefore("卦")
                        )
                }

                LiuYaoPaiPanMethod.NUMBER_ONE, LiuYaoPaiPanMethod.NUMBER_TWO -> {
                    request.number = numberInput.text.toString().trim()
                    // Only emptiness is checked for NUMBER_ONE; NUMBER_TWO also requires exactly
                    // three characters, but neither checks that they are digits.
                    require(request.number.isNotEmpty()) { "请输入起卦数字" }
                    if (method == LiuYaoPaiPanMethod.NUMBER_TWO) {
                        require(request.number.length == 3) { "请输入一个三位数字" }
                    }
                }

                else -> Unit
            }
            val result = LiuYaoEngine.buildChart(request)
            val now = System.currentTimeMillis()
            val record = LiuYaoRecordEntity().apply {
                caseName = request.caseName.orEmpty()
                method = request.method.orEmpty()
                solarTime = request.solarTime ?: solarCalendar.timeInMillis
                // Unused parts are stored as empty JSON arrays rather than null.
                originalValuesJson = gson.toJson(request.originalValues ?: emptyList<Int>())
                number = request.number.orEmpty()
                trigramNamesJson = gson.toJson(request.trigramNames ?: emptyList<String>())
                resultJson = gson.toJson(result)
                createTime = now
                updateTime = now
            }
            val saved = record.save()
            // A failed save still shows the chart: the result goes to the detail screen as JSON
            // instead of by record id, and no record is counted.
            if (!saved) {
                resetLines()
                Toast.makeText(requireActivity(), "排盘完成，但记录保存失败", Toast.LENGTH_SHORT)
                    .show()
                LiuYaoDetailActivity.startByResultJson(
                    mContext,
                    gson.toJson(result)
                )
                return
            }
            resetLines()
            // record.id is only read after a successful save.
            LiuYaoDetailActivity.startByRecordId(mContext, record.id)
        } catch (e: IllegalArgumentException) {
            Toast.makeText(requireActivity(), e.message ?: "请检查起卦信息", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            Toast.makeText(requireActivity(), "排盘失败，请重试", Toast.LENGTH_SHORT).show()
        }
    }

    private fun showBirthAddressPicker() {
        XPopup.Builder(mActivity).asCustom(
            BaZiAddressSelectPopup(mActivity) { address ->
                birthAddress = address
                birthAddressLabel.text = "出生地址：$address"
                // The block runs on a new background thread, so anything it does to views has to
                // go back to the main thread.
                thread(block = AddressSelectLambda(address, this))
            }
        ).show()
    }

    private fun updateCastTimeText() {
        castTimeText.text =
            "起卦时间　${castTimeFormat.format(Date(solarCalendar.timeInMillis))}"
    }

    /**
     * Clears every input kind at once: coin tosses, line values back to LESS_YANG, the four
     * trigram labels back to QIAN, and the number field; called after casting and on each method
     * change.
     */
    private fun resetLines() {
        resetTossing()
        getLineViews().forEach { it.value = LiuYaoYaoType.LESS_YANG.value }
        listOf(
            guaName1,
            guaName2,
            guaName3,
            guaName4
        ).forEach { it.text = LiuYaoGuaName.QIAN.title }
        numberInput.setText("")
    }

    private fun showSelectPopup(
        view: View,
        options: List<String>,
        currentValue: String,
        searchable: Boolean,
        onSelected: (String) -> Unit
    ) {
        // The popup is anchored to the tapped view and takes its width, so the option list lines
        // up under the field it edits.
        val builder = XPopup.Builder(mActivity)
        builder.popupWidth(view.width)
        builder.offsetX(0)
        builder.atView(view)
        builder.offsetY(0)
        builder.hasShadowBg(false)
        builder.borderRadius(resources.getDimensionPixelSize(R.dimen.dp_4))
        builder.isCenterHorizontal(true)
        builder.asCustom(
            LiuYaoSelectPopup(mActivity, options, currentValue, searchable, onSelected)
        ).show()
    }

    /**
     * One click handler drives three steps: with six values and no animation it casts; otherwise
     * each click toggles the animation, and stopping it draws one value. For example, five values
     * plus start and stop clicks give six, and the next click casts.
     */
    private fun tossCoins() {
        if (coinValues.size == 6 && !tossing) {
            castHexagram()
            return
        }
        tossing = !tossing
        if (tossing) {
            handler.post(coinTossRunnable)
            return
        }
        handler.removeCallbacks(coinTossRunnable)
        // Each LiuYaoYaoType entry is equally likely.
        val value = LiuYaoYaoType.values()[Random.nextInt(LiuYaoYaoType.values().size)].value
        // Number of coins showing the obverse side for the drawn line value
        val obverseCount = when (value) {
            6 -> 0
            7 -> 1
            8 -> 2
            else -> 3
        }
        // For a value of 7, the first coin shows obverse and the other two reverse.
        getCoinImageViews().forEachIndexed { index, view ->
            view.setImageResource(if (index < obverseCount) R.mipmap.icon_coin_obverse else R.mipmap.icon_coin_reverse)
        }
        coinValues.add(value)
        updateHexagramDisplay()
    }

    private fun getCoinImageViews(): List<ImageView> = coinViews

    private fun updateBirthInfo() {
        birthInfoView.text = LocationHelper.instance.formatLatLng(latitude, longitude)
        birthAddressLabel.text = "出生地址：$birthAddress"
    }

    private fun updateTimeDisplay() {
        val isSolarTime = solarTimeSwitch.isChecked
        val displayCal = if (isSolarTime) {
            // With the switch on, the shown time is the result of applyEquationOfTime for the
            // current longitude; with it off, baZiCalendar is shown as stored.
            SolarTimeAdjuster.applyEquationOfTime(baZiCalendar, longitude)
        } else {
            baZiCalendar
        }
        val prefix = if (isSolarTime) "真太阳时" else "标准时间"
        trueSolarTimeView.text =
            "$prefix：${dateTimeInputFormat.format(displayCal.time)}"
    }

    /**
     * Picking a date opens a time picker, and solarCalendar only changes once both are confirmed;
     * seconds are set to zero, and the month index from DatePickerDialog is zero-based like
     * Calendar.MONTH.
     */
    private fun showSolarDatePicker() = DatePickerDialog(
        mContext,
        { _, y, m, d ->
            TimePickerDialog(
                mContext,
                { _, h, mi ->
                    solarCalendar.set(y, m, d, h, mi, 0)
                    updateCastTimeText()
                },
                solarCalendar.get(Calendar.HOUR_OF_DAY),
                solarCalendar.get(Calendar.MINUTE),
                true
            ).show()
        },
        solarCalendar.get(Calendar.YEAR),
        solarCalendar.get(Calendar.MONTH),
        solarCalendar.get(Calendar.DAY_OF_MONTH)
    ).show()

    /**
     * Edits only the hour and minute of baZiCalendar, not solarCalendar, then redraws both the
     * date/time labels and the adjusted time line.
     */
    private fun showSolarTimePicker() = TimePickerDialog(
        mContext,
        { _, h, mi ->
            baZiCalendar.apply {
                set(Calendar.HOUR_OF_DAY, h)
                set(Calendar.MINUTE, mi)
            }
            updateDateTimeText()
            updateTimeDisplay()
        },
        baZiCalendar.get(Calendar.HOUR_OF_DAY),
        baZiCalendar.get(Calendar.MINUTE),
        true
    ).show()

    private fun refreshHomeInfo() {
        lunarDateView.text = LunarCalendarUtils.formatTodayLabel()
        val lunar = Solar.fromDate(Date()).lunar
        // At most six items are joined; an empty list shows the fallback text instead.
        dayYiView.text = "宜：${lunar.dayYi.take(6).joinToString("、").ifEmpty { "诸事平常" }}"
        dayJiView.text = "忌：${lunar.dayJi.take(6).joinToString("、").ifEmpty { "无" }}"
        bazi8Count.text = LitePal.count(BaZiRecordEntity::class.java).toString()
        liuYaoCount.text = LitePal.count(LiuYaoRecordEntity::class.java).toString()
    }

    /**
     * Builds a new list on each call, in the same order as the labels set in init.
     */
    private fun getLineViews(): List<LiuYaoLineSelectView> = listOf(
        lineSelectView1,
        lineSelectView2,
        lineSelectView3,
        lineSelectView4,
        lineSelectView5,
        lineSelectView6
    )

    /**
     * true shows solarPanel and highlights the second tab; false shows addressPanel and highlights
     * the first.
     */
    private fun switchInputMode(isSolar: Boolean) {
        solarPanel.visibility = if (isSolar) View.VISIBLE else View.GONE
        addressPanel.visibility = if (isSolar) View.GONE else View.VISIBLE
        firstTab.setTabSelected(!isSolar)
        secondTab.setTabSelected(isSolar)
        firstTab.setTextColor(
            resources.getColor(if (isSolar) R.color.gray_95 else R.color.colorPrimary)
        )
        secondTab.setTextColor(
            resources.getColor(if (isSolar) R.color.colorPrimary else R.color.gray_95)
        )
    }

    private fun bindClickListeners() {
        castTimeText.singleClick { showSolarDatePicker() }
        // The chosen title is mapped back with first, so titles must be unique: a duplicate
        // resolves to the earlier entry.
        methodSelectView.singleClick { view ->
            showSelectPopup(
                view,
                LiuYaoPaiPanMethod.values().map { it.title },
                method.title,
                false
            ) { title ->
                applyMethod(LiuYaoPaiPanMethod.values().first { it.title == title })
            }
        }
        // Each line view opens the same type list with its current type preselected and stores the
        // chosen entry's value.
        getLineViews().forEach { lineView ->
            lineView.singleClick { view ->
                showSelectPopup(
                    view,
                    LiuYaoYaoType.values().map { it.title },
                    LiuYaoYaoType.fromValue(lineView.value).title,
                    false
                ) { title ->
                    lineView.value = LiuYaoYaoType.values().first { it.title == title }.value
                }
            }
        }
        // The chosen title is written straight into the label; castHexagram trims it back to a
        // name when casting.
        listOf(
            guaName1,
            guaName2,
            guaName3,
            guaName4
        ).forEach { guaView ->
            guaView.singleClick { view ->
                showSelectPopup(
                    view,
                    LiuYaoGuaName.values().map { it.title },
                    guaView.text.toString(),
                    false
                ) { title ->
                    guaView.text = title
                }
            }
        }
        // All three coins share one handler, so tapping any coin advances the same toss sequence.
        getCoinImageViews().forEach { it.singleClick { tossCoins() } }
        castButton.singleClick { castHexagram() }
    }


    /**
     * Besides wiring clicks, the last four calls draw the initial date, time, gender, location and
     * time-mode text, so this must run after the views exist.
     */
    private fun bindTabListeners() {
        firstTab.singleClick { switchInputMode(false) }
        secondTab.singleClick { switchInputMode(true) }
        genderMaleView.singleClick {
            gender = 1
            updateGenderViews()
        }
        genderFemaleView.singleClick {
            gender = 0
            updateGenderViews()
        }
        solarDateView.singleClick { showBaZiDatePicker() }
        solarTimeView.singleClick { showSolarTimePicker() }
        birthAddressLabel.singleClick { showBirthAddressPicker() }
        // Flipping the switch only redraws the label; openBaZiResult reads its state again when
        // opening the result.
        solarTimeSwitch.setOnCheckedChangeListener { _, _ -> updateTimeDisplay() }
        baZiStartButton.singleClick { openBaZiResult() }
        updateDateTimeText()
        updateGenderViews()
        updateBirthInfo()
        updateTimeDisplay()
    }

    /**
     * Resets the coins to all obverse and redraws the empty result list, which brings back the
     * empty hint.
     */
    private fun resetTossing() {
        tossing = false
        handler.removeCallbacks(coinTossRunnable)
        coinValues.clear()
        getCoinImageViews().forEach { it.setImageResource(R.mipmap.icon_coin_obverse) }
        updateHexagramDisplay()
    }

    private fun updateDateTimeText() {
        solarDateView.text = dateFormat.format(baZiCalendar.time)
        solarTimeView.text = timeFormat.format(baZiCalendar.time)
    }

    private fun showBaZiDatePicker() {
        DatePickerDialog(
            mContext,
            { _, year, month, day ->
                baZiCalendar.apply {
                    set(Calendar.YEAR, year)
                    set(Calendar.MONTH, month)
                    set(Calendar.DAY_OF_MONTH, day)
                }
                updateDateTimeText()
                updateTimeDisplay()
            },
            baZiCalendar.get(Calendar.YEAR),
            baZiCalendar.get(Calendar.MONTH),
            baZiCalendar.get(Calendar.DAY_OF_MONTH)
        ).show()
    }

    /**
     * Rebuilds the whole list on each call rather than appending, so it always matches coinValues.
     */
    private fun updateHexagramDisplay() {
        onlineResultList.removeAllViews()
        onlineEmptyHint.visibility = if (coinValues.isEmpty()) View.VISIBLE else View.GONE

        val names = listOf("初爻", "二爻", "三爻", "四爻", "五爻", "上爻")
        // Indexes into the six names, which relies on coinValues holding at most six entries.
        coinValues.mapIndexed { index, value -> names[index] to value }.forEach { (name, value) ->
            val itemView = layoutInflater.inflate(
                R.layout.item_liu_yao_online_result,
                onlineResultList,
                false
            )
            val type = LiuYaoYaoType.fromValue(value)
            itemView.findViewById<TextView>(R.id.tvOnlineYaoName).text = name
            itemView.findViewById<TextView>(R.id.tvOnlineYaoType).text = type.title
            itemView.findViewById<LiuYaoLineView>(R.id.viewOnlineYaoLine).setValue(value)
            // Only values 6 and 9 get a mark; all other values leave the mark blank.
            itemView.findViewById<TextView>(R.id.tvOnlineYaoMark).text = when (value) {
                6 -> "X"
                9 -> "O"
                else -> ""
            }
            // -2 is WRAP_CONTENT for both width and height.
            onlineResultList.addView(itemView, LinearLayout.LayoutParams(-2, -2))
        }

    }

    private fun applyMethod(newMethod: LiuYaoPaiPanMethod) {
        // Only a real change clears inputs, so selecting the current method again keeps the
        // entered data.
        if (method != newMethod) resetLines()
        method = newMethod
        methodSelectView.text = newMethod.title
        manualLayout.visibility =
            if (newMethod == LiuYaoPaiPanMethod.MANUAL) View.VISIBLE else View.GONE
        onlineLayout.visibility =
            if (newMethod == LiuYaoPaiPanMethod.ONLINE) View.VISIBLE else View.GONE
        guaNameLayout.visibility =
            if (newMethod == LiuYaoPaiPanMethod.GUA_NAME) View.VISIBLE else View.GONE
        numberLayout.visibility =
            if (newMethod == LiuYaoPaiPanMethod.NUMBER_ONE || newMethod == LiuYaoPaiPanMethod.NUMBER_TWO) View.VISIBLE else View.GONE
        methodHintView.visibility =
            if (newMethod == LiuYaoPaiPanMethod.TIME || newMethod == LiuYaoPaiPanMethod.AUTO) View.VISIBLE else View.GONE
        // methodDescView text is only replaced for the two number methods and keeps its last value
        // otherwise.
        if (newMethod == LiuYaoPaiPanMethod.NUMBER_ONE || newMethod == LiuYaoPaiPanMethod.NUMBER_TWO) {
            numberInput.hint =
                if (newMethod == LiuYaoPaiPanMethod.NUMBER_TWO) "请输入一个三位数字" else "请输入起卦数字"
            methodDescView.text = if (newMethod == LiuYaoPaiPanMethod.NUMBER_TWO) {
                "起卦算法：\n第1数÷8所得余数为上卦，第2数÷8所得余数为下卦，第3数÷6所得余数为动爻。\n注：有学者认为数字起卦不属于正宗六爻起卦方法，善用者用之。"
            } else {
                "起卦算法：\n一组数字个数为偶数，则平分为二，以前一半数字之和除以8取余数得上卦，以后一半数字之和除以8取余数得下卦，以上下卦数相加再除以6取余数为动爻数。若一组数其数字个数为奇数，划分时前部分数字比后部分少一个数字。\n注：有学者认为数字起卦不属于正宗六爻起卦方法，善用者用之。"
            }
        }
        methodHintView.text = if (newMethod == LiuYaoPaiPanMethod.TIME) {
            "起卦算法(月日数为农历)：\n上卦：(年支数+月数+日数)÷8所得余数为上卦\n下卦：(年支数+月数+日数+时支数)÷8所得余数为下卦\n动爻：(年支数+月数+日数+时支数)÷6所得余数\n注：有学者认为时间起卦属于梅花易数而非正宗六爻，善用者用之。"
        } else {
            "注：自动起卦未必能准确反应求测者心意，仅供参考，善用者用之。"
        }
    }

    /**
     * The BaZi result uses baZiCalendar's raw time plus the switch state, not the adjusted time
     * shown on screen; an empty name falls back to a label built from that time.
     */
    private fun openBaZiResult() {
        val targetTime = baZiCalendar.timeInMillis
        BaZiResultActivity.start(
            mContext,
            baZiNameInput.text.toString().trim()
                .ifEmpty { CaseTimeFormatter.formatCaseLabel(targetTime) },
            gender,
            targetTime,
            latitude,
            longitude,
            solarTimeSwitch.isChecked,
            birthAddress
        )
    }

    /**
     * Exactly one gender view shows the selected background and white text; any gender other than
     * 1 marks the female view.
     */
    private fun updateGenderViews() {
        val male = gender == 1
        genderMaleView.setBackgroundResource(
            if (male) R.drawable.shape_home_gender_selected else R.drawable.shape_home_gender_normal
        )
        genderMaleView
            .setTextColor(resources.getColor(if (male) R.color.white else R.color.gray_95))
        genderFemaleView.setBackgroundResource(
            if (male) R.drawable.shape_home_gender_normal else R.drawable.shape_home_gender_selected
        )
        genderFemaleView
            .setTextColor(resources.getColor(if (male) R.color.gray_95 else R.color.white))
    }


    /** Static-style entries that the fragment's listener classes call. */
    companion object {
        @JvmStatic fun getAppContext(f: ToolHomeFragment): Context = f.mContext
        @JvmStatic fun getHostActivity(f: ToolHomeFragment): Activity = f.mActivity
        @JvmStatic fun setLatitude(f: ToolHomeFragment, latitude: Double) { f.latitude = latitude }
        @JvmStatic fun setLongitude(f: ToolHomeFragment, longitude: Double) { f.longitude = longitude }
        @JvmStatic fun refreshBirthInfo(f: ToolHomeFragment) = f.updateBirthInfo()
        @JvmStatic fun updateTimeDisplay(f: ToolHomeFragment) = f.updateTimeDisplay()
        @JvmStatic fun onBaZiDateClick(f: ToolHomeFragment) = f.showBaZiDatePicker()
        @JvmStatic fun onBaZiResultClick(f: ToolHomeFragment) = f.openBaZiResult()
        @JvmStatic fun onBirthAddressClick(f: ToolHomeFragment) = f.showBirthAddressPicker()
        @JvmStatic fun onCalendarClick(f: ToolHomeFragment) = f.showSolarDatePicker()
        @JvmStatic fun onFortuneClick(f: ToolHomeFragment) = f.castHexagram()
        @JvmStatic fun tossCoins(f: ToolHomeFragment) = f.tossCoins()
        @JvmStatic fun setGender(f: ToolHomeFragment, gender: Int) { f.gender = gender }
        @JvmStatic fun updateGenderViews(f: ToolHomeFragment) = f.updateGenderViews()
        @JvmStatic fun getPaiPanMethod(f: ToolHomeFragment) = f.method
        /**
         * Goes through applyMethod, so a method change also clears the current inputs.
         */
        @JvmStatic fun setPaiPanMethod(f: ToolHomeFragment, method: LiuYaoPaiPanMethod) = f.applyMethod(method)
        @JvmStatic fun togglePaiPanTab(f: ToolHomeFragment, isSolar: Boolean) = f.switchInputMode(isSolar)

        @JvmStatic
        fun showOptionPicker(
            f: ToolHomeFragment, view: View, options: List<String>, current: String, showMark: Boolean,
            onSelected: (String) -> Unit
        ) = f.showSelectPopup(view, options, current, showMark, onSelected)

        @JvmStatic
        fun showLiuYaoListDialog(
            f: ToolHomeFragment, view: TextView, options: List<String>, current: String, showMark: Boolean,
            listener: LiuYaoListSelectListener
        ) = f.showSelectPopup(view, options, current, showMark, TitleTextLambda(listener.textView))
    }

}

// Ignores repeated clicks that arrive within [interval] milliseconds of the last accepted one.
private fun <T : View> T.singleClick(interval: Long = 400L, action: (T) -> Unit) {
    // Each singleClick call keeps its own timestamp and replaces the view's click listener;
    // starting at zero lets the first click through.
    var lastClickTime = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        // The gap must be strictly greater than the interval: with 400, clicks at 1000 and 1300
        // run only the first, while a third at 1401 runs.
        if (now - lastClickTime > interval) {
            lastClickTime = now
            action(this)
        }
    }
}
