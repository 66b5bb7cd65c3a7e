/*
 * Collects the inputs for a six-line chart by one of several methods, turns them into a
 * LiuYaoRequest, passes it to LiuYaoEngine.buildChart, saves the result as a LiuYaoRecordEntity
 * and opens the detail screen. init sets up the top bar, line labels and listeners, then
 * applyPaiPanMethod shows only the input panel for the current method. In coin mode, tossCoins
 * toggles isRunning; while it is true, coinAnimator reposts itself on the main-thread handler;
 * each stop draws one line into yaoValues. The shared state is calendar (the chosen time),
 * paiPanMethod, yaoValues and isRunning, and every reset goes through resetInput or resetState.
 * Validation failures come from require in buildRequest and reach the user as toasts from
 * runPaiPan.
 */
package tai.mengzhu.circle.activity

import ResourceIds.compass.app.util.ext.getLastClickTime
import ResourceIds.compass.app.util.ext.setLastClickTime
import com.velrivex.app.util.LiuYaoRequest
import com.velrivex.app.util.CaseTimeFormatter
import app.core.core.liuyao.LiuYaoEngine
import com.lxj.xpopup.XPopup

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Checkable
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.view.isVisible

import com.djipws.ldown.R
import com.google.gson.Gson
import com.lxj.xpopup.core.BasePopupView
import com.qmuiteam.qmui.widget.QMUITopBarLayout

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.random.Random

import tai.mengzhu.circle.ad.AdActivity
import tai.mengzhu.circle.dialog.LiuYaoSelectPopup
import tai.mengzhu.circle.entity.LiuYaoGuaName
import tai.mengzhu.circle.entity.LiuYaoPaiPanMethod
import tai.mengzhu.circle.entity.LiuYaoPaiPanVO
import tai.mengzhu.circle.entity.LiuYaoRecordEntity
import tai.mengzhu.circle.entity.LiuYaoYaoType
import tai.mengzhu.circle.view.LiuYaoLineSelectView

class LiuYaoInputActivity : AdActivity() {

    private val gson = Gson()
    private val dateFormat = SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss", Locale.CHINA)
    /**
     * Holds the chosen chart time, starting at creation time; only onTimeSet changes it, and
     * buildRequest and runPaiPan read it.
     */
    private val calendar = Calendar.getInstance()

    private var paiPanMethod = LiuYaoPaiPanMethod.MANUAL
    /**
     * Drawn line values in draw order; it never exceeds six, because once six are held a tap on a
     * coin runs the chart instead of shaking again.
     */
    private val yaoValues = arrayListOf<Int>()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * True while the coins animate; coinAnimator checks it so that a run already queued stops
     * without reposting.
     */
    private var isRunning = false

    /**
     * Lazy so that findViewById runs after the layout is set; index 0 is the line labelled first
     * in init.
     */
    private val lineViews by lazy {
        listOf(
            findViewById<LiuYaoLineSelectView>(R.id.lineView0),
            findViewById<LiuYaoLineSelectView>(R.id.lineView1),
            findViewById<LiuYaoLineSelectView>(R.id.lineView2),
            findViewById<LiuYaoLineSelectView>(R.id.lineView3),
            findViewById<LiuYaoLineSelectView>(R.id.lineView4),
            findViewById<LiuYaoLineSelectView>(R.id.lineView5)
        )
    }

    private val coinViews by lazy {
        listOf(
            findViewById<ImageView>(R.id.ivCoin1),
            findViewById<ImageView>(R.id.ivCoin2),
            findViewById<ImageView>(R.id.ivCoin3)
        )
    }

    /**
     * Read in this order by buildRequest and reset in this order by resetInput, which both assume
     * four views.
     */
    private val guaNameViews by lazy {
        listOf(
            findViewById<TextView>(R.id.tvGuaName1),
            findViewById<TextView>(R.id.tvGuaName2),
            findViewById<TextView>(R.id.tvGuaName3),
            findViewById<TextView>(R.id.tvGuaName4)
        )
    }

    override fun getLayoutId() = R.layout.activity_liu_yao_input

    override fun init() {
        val topBar = findViewById<QMUITopBarLayout>(R.id.topBar)
        topBar.setTitle("六爻排盘")
        topBar.addLeftBackImageButton().singleClick { finish() }
        topBar.addRightTextButton("记录", R.id.top_bar_right_text).singleClick {
            LiuYaoRecordActivity.start(this)
        }

        updateTimeLabel()
        // Assigns the i-th label to the i-th view, so exactly six line views are expected.
        lineViews.forEachIndexed { index, lineView ->
            lineView.lineLabel = listOf("初爻", "二爻", "三爻", "四爻", "五爻", "上爻")[index]
        }
        bindListeners()
        // Passes the current method, so applyPaiPanMethod does not reset anything here; it only
        // sets visibility and hints.
        applyPaiPanMethod(paiPanMethod)
    }

    override fun onDestroy() {
        // Clearing the flag and all queued callbacks stops coinAnimator from rescheduling itself
        // after the activity is gone.
        isRunning = false
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun bindListeners() {
        findViewById<android.widget.TextView>(R.id.tvTime).singleClick {
            showDatePicker()
        }
        findViewById<android.widget.TextView>(R.id.tvMode).singleClick {
            // The choice is mapped back to a method by title, so if titles repeated, the first
            // match would win.
            showPopup(
                anchor = it,
                options = LiuYaoPaiPanMethod.values().map { method -> method.title },
                selected = paiPanMethod.title,
                showValue = false
            ) { selected ->
                applyPaiPanMethod(LiuYaoPaiPanMethod.values().first { method -> method.title == selected })
            }
        }
        lineViews.forEach { view ->

            view.singleClick {
                showPopup(
                    anchor = it,
                    options = LiuYaoYaoType.values().map { type -> type.title },
                    selected = LiuYaoYaoType.fromValue(view.value).title,
                    showValue = true
                ) { selected ->
                    view.value = LiuYaoYaoType.values().first { type -> type.title == selected }.value
                }
            }
        }
        coinViews.forEach { coin ->
            coin.singleClick {
                    tossCoins()
            }
        }
        guaNameViews.forEach { guaView ->
            guaView.singleClick {
                val options = LiuYaoGuaName.values().map { name -> name.title }
                // Finds the current name by checking whether the view text contains each
                // name.value; with no match, the popup preselects QIAN.
                val currentValue = LiuYaoGuaName.values().firstOrNull { name ->
                    guaView.text.contains(name.value)
                }
                showPopup(
                    anchor = guaView,
                    options = options,
                    selected = currentValue?.title ?: LiuYaoGuaName.QIAN.title,
                    showValue = false
                ) { selected ->
                    guaView.text = selected
                }
            }
        }
        findViewById<TextView>(R.id.btnSubmit).singleClick {
                runPaiPan()
        }
    }

    // Ignores repeated clicks within the given interval; checkable views are always handled.
    private inline fun <T : View> T.singleClick(time: Long = 400, crossinline block: (T) -> Unit) {
        setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // With the default 400 ms, clicks at 1000 and 1300 ms run the block once, because 300
            // is not greater than 400; a click at 1401 ms runs it again.
            if (currentTimeMillis - getLastClickTime(this) > time || this is Checkable) {
                setLastClickTime(this, currentTimeMillis)
                block(this)
            }
        }
    }

    /**
     * Throws IllegalArgumentException through require when input is incomplete; runPaiPan turns
     * that into a toast.
     */
    private fun buildRequest(): LiuYaoRequest {
        val request = LiuYaoRequest()
        val title = findViewById<EditText>(R.id.etTitle).text.toString().trim()
        // An empty title is replaced by a label built from the chosen time; the GUA_NAME check
        // below still tests the trimmed user title, so the generated label does not satisfy it.
        request.title = title.ifEmpty { CaseTimeFormatter.formatHexagramLabel(calendar.timeInMillis) }
        request.summary = paiPanMethod.value
        request.solarTime = calendar.timeInMillis
        when (paiPanMethod) {
            LiuYaoPaiPanMethod.MANUAL -> request.originalValues = ArrayList(lineViews.map { it.value })
            LiuYaoPaiPanMethod.ONLINE -> {
                require(yaoValues.size == 6) { "请点击铜钱完成六次摇卦" }
                // Copies the list so that resetInput clearing yaoValues later does not change the
                // request.
                request.originalValues = ArrayList(yaoValues)
            }
            LiuYaoPaiPanMethod.GUA_NAME -> {
                require(title.isNotEmpty()) { "卦名起卦请输入事项名称" }
                // Maps each of the four views, in order, to the first name whose value appears in
                // its text.
                request.trigramNames = ArrayList(guaNameViews.map { view ->
                    LiuYaoGuaName.values().first { name -> view.text.contains(name.value) }.value
                })
            }
            LiuYaoPaiPanMethod.NUMBER_ONE,
            LiuYaoPaiPanMethod.NUMBER_TWO -> {
                request.number = findViewById<EditText>(R.id.etNumber).text.toString().trim()
                require(request.number.isNotEmpty()) { "请输入起卦数字" }
                // Only NUMBER_TWO checks length: "123" passes and "12" fails; NUMBER_ONE accepts
                // any non-empty text.
                require(!(paiPanMethod == LiuYaoPaiPanMethod.NUMBER_TWO && request.number.length != 3)) {
                    "请输入一个三位数字"
                }
            }
            else -> Unit
        }
        return request
    }

    private fun tossCoins() {
        // Six lines drawn and no shake in progress means the tap submits instead of drawing again.
        if (yaoValues.size == 6 && !isRunning) {
            runPaiPan()
            return
        }
        // Taps alternate: the first starts the animation, and the next stops it and records one
        // line.
        isRunning = !isRunning
        if (isRunning) {
            handler.post(coinAnimator)
        } else {
            handler.removeCallbacks(coinAnimator)
            // Picks uniformly among all LiuYaoYaoType entries.
            val randomYang = LiuYaoYaoType.values()[Random.nextInt(LiuYaoYaoType.values().size)]
            // Number of coins shown obverse for the drawn line value
            val count = when (randomYang.value) {
                6 -> 0
                7 -> 1
                8 -> 2
                else -> 3
            }
            coinViews.forEachIndexed { index, coin ->
                coin.setImageResource(
                    if (index < count) R.mipmap.icon_coin_obverse else R.mipmap.icon_coin_reverse
                )
            }
            yaoValues.add(randomYang.value)
            // Lists every drawn line, joined by an ideographic space, so two draws give two
            // entries.
            findViewById<TextView>(R.id.tvYaoText).text = yaoValues.mapIndexed { index, value ->
                "${index + 1}爻 ${LiuYaoYaoType.fromValue(value).title}"
            }.joinToString("\u3000")
        }
    }

    // Alternates the coin faces every 100 ms while shaking
    private val coinAnimator = object : Runnable {
        override fun run() {
            // Returning without reposting ends the loop even if a run was already queued when
            // shaking stopped.
            if (!isRunning) return
            coinViews.forEachIndexed { index, coin ->
                coin.setImageResource(
                    if ((System.currentTimeMillis() / 100 + index) % 2L == 0L) {
                        R.mipmap.icon_coin_obverse
                    } else {
                        R.mipmap.icon_coin_reverse
                    }
                )
            }
            handler.postDelayed(this, 100)
        }
    }

    private fun updateTimeLabel() {
        findViewById<TextView>(R.id.tvTime).text = "起卦时间　${dateFormat.format(Date(calendar.timeInMillis))}"
    }

    private fun showDatePicker() {
        // The time dialog opens only after a date is picked, and calendar changes only when a time
        // is also set, so cancelling either dialog keeps the old time.
        DatePickerDialog(this, { _, year, month, dayOfMonth ->
            TimePickerDialog(this, { _, hour, minute ->
                onTimeSet(year, month, dayOfMonth, hour, minute)
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show()
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    private fun onTimeSet(year: Int, month: Int, day: Int, hour: Int, minute: Int) {
        // The month is zero-based, as DatePickerDialog supplies it; seconds become 0, while
        // milliseconds are left as they were.
        calendar.set(year, month, day, hour, minute, 0)
        updateTimeLabel()
    }

    private fun runPaiPan() {
        try {
            val request = buildRequest()
            val vo: LiuYaoPaiPanVO = LiuYaoEngine.buildChart(request)
            val now = System.currentTimeMillis()
            val record = LiuYaoRecordEntity().apply {
                // Null fields fall back to empty strings or the current calendar time so that the
                // record always has values.
                caseName = request.title ?: ""
                method = request.summary ?: ""
                solarTime = request.solarTime ?: calendar.timeInMillis
                // Stores "[]" when a list is absent, because orEmpty replaces null.
                originalValuesJson = gson.toJson(request.originalValues.orEmpty())
                number = request.number ?: ""
                trigramNamesJson = gson.toJson(request.trigramNames.orEmpty())
                resultJson = gson.toJson(vo)
                createTime = now
                updateTime = now
            }
            // If saving fails, the chart is still shown by passing its JSON directly, and the
            // inputs are reset as on success.
            if (!record.save()) {
                resetInput()
                Toast.makeText(this, "排盘完成，但记录保存失败", Toast.LENGTH_SHORT).show()
                LiuYaoDetailActivity.startByResultJson(this, gson.toJson(vo))
                return
            }
            resetInput()
            // Opens the detail screen by the id that save assigned to the record.
            LiuYaoDetailActivity.startByRecordId(this, record.id)
        } catch (e: IllegalArgumentException) {
            Toast.makeText(this, e.message ?: "请检查起卦信息", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            Toast.makeText(this, "排盘失败，请重试", Toast.LENGTH_SHORT).show()
        }
    }

    private fun showPopup(
        anchor: android.view.View,
        options: List<String>,
        selected: String,
        showValue: Boolean,
        onSelected: (String) -> Unit
    ) {
        val builder = XPopup.Builder(this)
        // Sizes the popup to the anchor's width and places it at the anchor.
        builder.popupWidth(anchor.width)
        builder.offsetX(0)
        builder.atView(anchor)
        builder.offsetY(0)
        builder.hasShadowBg(false)
        builder.borderRadius(resources.getDimensionPixelSize(R.dimen.dp_4))
        builder.isCenterHorizontal(true)
        val popup: BasePopupView = LiuYaoSelectPopup(this, options, selected, showValue, onSelected)
        builder.asCustom(popup)
        popup.show()
    }

    private fun applyPaiPanMethod(method: LiuYaoPaiPanMethod) {
        // Resets only on a real change, so inputs survive the initial call from init and
        // reselecting the same method.
        if (paiPanMethod != method) resetInput()
        paiPanMethod = method
        findViewById<TextView>(R.id.tvMode).text = method.title
        findViewById<LinearLayout>(R.id.llLineInput).isVisible =
            method == LiuYaoPaiPanMethod.MANUAL
        findViewById<LinearLayout>(R.id.llCoin).isVisible =
            method == LiuYaoPaiPanMethod.ONLINE
        findViewById<LinearLayout>(R.id.llGuaName).isVisible =
            method == LiuYaoPaiPanMethod.GUA_NAME
        val llNumber = findViewById<LinearLayout>(R.id.llNumber)
        llNumber.isVisible = method == LiuYaoPaiPanMethod.NUMBER_ONE ||
            method == LiuYaoPaiPanMethod.NUMBER_TWO
        val tvTimeHint = findViewById<TextView>(R.id.tvTimeHint)
        // The time hint shows for TIME and AUTO; its text is chosen at the end of this method.
        tvTimeHint.isVisible = method == LiuYaoPaiPanMethod.TIME ||
            method == LiuYaoPaiPanMethod.AUTO
        // The number hints change only while the number panel is visible, and NUMBER_TWO gets the
        // three-digit wording.
        if (llNumber.isVisible) {
            findViewById<EditText>(R.id.etNumber).hint =
                if (method == LiuYaoPaiPanMethod.NUMBER_TWO) "请输入一个三位数字" else "请输入起卦数字"
            findViewById<TextView>(R.id.tvNumberHint).text =
                if (method == LiuYaoPaiPanMethod.NUMBER_TWO) {
                    "第一数除以8取余为上卦，第二数除以8取余为下卦，第三数除以6取余为动爻。"
                } else {
                    "数字分前后两段求和，分别除以8取上、下卦；上下卦数与时辰数之和除以6取动爻。"
                }
        }
        tvTimeHint.text = if (method == LiuYaoPaiPanMethod.TIME) {
            "按农历年、月、日、时计算上卦、下卦与动爻，所选时间用于干支和节气计算。"
        } else {
            "自动起卦采用当前时间起卦，仅供参考。"
        }
    }

    /**
     * Stops any shake and clears coin draws, but leaves the line, gua-name and number inputs
     * alone.
     */
    private fun resetState() {
        isRunning = false
        handler.removeCallbacks(coinAnimator)
        yaoValues.clear()
        coinViews.forEach { it.setImageResource(R.mipmap.icon_coin_obverse) }
        findViewById<TextView>(R.id.tvYaoText).text = "尚未起卦"
    }

    private fun resetInput() {
        resetState()
        // Every manual line goes back to LESS_YANG.
        lineViews.forEach { it.value = LiuYaoYaoType.LESS_YANG.value }
        // Restores the four gua views in order to QIAN, KUN, DUI and ZHEN.
        listOf(
            LiuYaoGuaName.QIAN,
            LiuYaoGuaName.KUN,
            LiuYaoGuaName.DUI,
            LiuYaoGuaName.ZHEN
        ).forEachIndexed { index, guaName -> guaNameViews[index].text = guaName.title }
        findViewById<EditText>(R.id.etNumber).setText("")
    }

    companion object {
        /**
         * Launches this screen from any context; it needs no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, LiuYaoInputActivity::class.java))
        }
    }
}
