/*
 * Loads a LiuYaoPaiPanVO result and fills one screen with it. A caller starts the activity through
 * one of the two companion helpers, which put either a record id or a JSON string into the intent.
 * init turns that extra into a result through loadResult, then showResult fills the header text
 * views and hands off to showSpirits and showHexagramLines, which build rows of views at runtime.
 * If no result can be produced, a toast is shown and the screen closes. The helpers at the end
 * make the styled text views, dividers and dp-to-pixel sizes those builders use.
 */
package tai.mengzhu.circle.activity

import com.velrivex.app.util.CaseTimeFormatter
import ResourceIds.compass.app.util.ext.lastClickTime

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.Checkable
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.djipws.ldown.R
import com.google.gson.Gson
import com.qmuiteam.qmui.widget.QMUITopBarLayout

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.litepal.LitePal

import tai.mengzhu.circle.ad.AdActivity
import tai.mengzhu.circle.entity.LiuYaoHexagramVO
import tai.mengzhu.circle.entity.LiuYaoLineVO
import tai.mengzhu.circle.entity.LiuYaoPaiPanMethod
import tai.mengzhu.circle.entity.LiuYaoPaiPanVO
import tai.mengzhu.circle.entity.LiuYaoRecordEntity
import tai.mengzhu.circle.entity.LiuYaoSpiritVO
import tai.mengzhu.circle.view.LiuYaoHexagramCompareView

class LiuYaoDetailActivity : AdActivity() {
    private val gson = Gson()
    /**
     * The same formatter is reused for every showResult call. It is only used on the UI thread
     * inside this activity.
     */
    private val dateFormat = SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA)

    /**
     * Supplies the layout that holds every view id looked up with findViewById below.
     */
    override fun getLayoutId(): Int = R.layout.activity_liu_yao_detail

    override fun init() {
        val topbar = findViewById<QMUITopBarLayout>(R.id.topbar)
        topbar.setTitle("六爻详情")
        val backButton = topbar.addLeftBackImageButton()
        // Ignore repeated taps within 400 ms
        backButton.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            // A Checkable button skips the time check and finishes on every tap.
            if (currentTime - backButton.lastClickTime > 400L || backButton is Checkable) {
                backButton.lastClickTime = currentTime
                finish()
            }
        }
        // A null result covers all failure paths: no extra, an unknown record id, an empty stored
        // JSON, or JSON that Gson cannot parse. Each of these ends with the toast and finish().
        loadResult()?.let { showResult(it) } ?: run {
            Toast.makeText(this, "未找到六爻排盘记录", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    private fun loadResult(): LiuYaoPaiPanVO? {
        // A non-empty JSON extra takes priority, and its parse result is returned even when null.
        // There is no fallback to the record id in that case.
        intent.getStringExtra(KEY_RESULT_JSON).orEmpty().takeIf { it.isNotEmpty() }?.let { json ->
            return runCatching { gson.fromJson(json, LiuYaoPaiPanVO::class.java) }.getOrNull()
        }
        // With no id extra the lookup uses id 0L. If LitePal finds no row, the method returns
        // null.
        val record = LitePal.find(LiuYaoRecordEntity::class.java, intent.getLongExtra(KEY_RECORD_ID, 0L)) ?: return null
        if (record.resultJson.isEmpty()) return null
        // Only the record path stamps updateTime and saves the row on every open. The JSON path
        // never writes to the database.
        record.updateTime = System.currentTimeMillis()
        record.save()
        return runCatching { gson.fromJson(record.resultJson, LiuYaoPaiPanVO::class.java) }.getOrNull()
    }

    private fun showResult(result: LiuYaoPaiPanVO) {
        // solarTime is a string, and non-numeric text becomes 0. Zero then makes the title use the
        // formatter label and the time line show "-".
        val solarTime = result.solarTime.toLongOrNull() ?: 0L
        findViewById<TextView>(R.id.tv_title).text = if (result.caseName.isBlank()) {
            CaseTimeFormatter.formatHexagramLabel(solarTime)
        } else {
            result.caseName
        }
        findViewById<TextView>(R.id.tv_method).text = "起卦方式　${LiuYaoPaiPanMethod.fromValue(result.method).title}"
        findViewById<TextView>(R.id.tv_time).text = "阳历　${if (solarTime > 0L) dateFormat.format(Date(solarTime)) else "-"}"
        findViewById<TextView>(R.id.tv_lunar).text = "阴历　${if (result.lunarCalendar.isBlank()) "-" else result.lunarCalendar}"
        findViewById<TextView>(R.id.tv_jieqi).text = "节气　${if (result.prevJie.isBlank()) "-" else result.prevJie} - ${if (result.nextJie.isBlank()) "-" else result.nextJie}"
        // The four values are paired by position with the suffixes 年, 月, 日 and 时. For example, a
        // dayGanZhi of 甲子 becomes 甲子日.
        findViewById<TextView>(R.id.tv_gan_zhi).text = listOf(result.yearGanZhi, result.monthGanZhi, result.dayGanZhi, result.hourGanZhi)
            .mapIndexed { index, value -> value + listOf("年", "月", "日", "时")[index] }
            .joinToString("　")
        // Unlike the other header fields, blank values here get no "-" fallback. They simply leave
        // gaps between the separators.
        findViewById<TextView>(R.id.tv_xun_kong).text = "空亡　${listOf(
            result.yearXunKong,
            result.monthXunKong,
            result.dayXunKong,
            result.hourXunKong
        ).joinToString("　")}"
        findViewById<LiuYaoHexagramCompareView>(R.id.hexagramCompareView).setHexagrams(result.originalHexagram, result.changedHexagram)
        showSpirits(result.shenSha)
        showHexagramLines(result)
        // Steps are numbered from 1. An empty list joins to "", so ifBlank shows the fallback
        // sentence.
        findViewById<TextView>(R.id.tv_calculation).text = result.trace.steps
            .mapIndexed { index, step -> "${index + 1}. $step" }
            .joinToString("\n")
            .ifBlank { "本次起卦没有额外计算说明。" }
    }

    private fun showSpirits(spirits: List<LiuYaoSpiritVO>) {
        val container = findViewById<LinearLayout>(R.id.ll_spirits)
        // Clearing first means a repeat call replaces the rows instead of appending to them.
        container.removeAllViews()
        if (spirits.isEmpty()) {
            container.addView(createTextView("-", 14f, R.color.gray_95))
            return
        }
        // With 10 spirits, chunked(4) gives rows of 4, 4 and 2.
        spirits.chunked(4).forEach { row ->
            val rowView = LinearLayout(this).apply {
                orientation = LinearLayout.HORIZONTAL
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
                layoutParams = LinearLayout.LayoutParams(-1, -2).apply { bottomMargin = dpToPx(6) }
            }
            row.forEach { spirit ->
                val itemView = LinearLayout(this).apply {
                    orientation = LinearLayout.VERTICAL
                    // Width 0 with weight 1 splits the row into equal columns.
                    layoutParams = LinearLayout.LayoutParams(0, -2, 1f)
                }
                val text = if (spirit.target.isNullOrBlank()) spirit.name else spirit.name + "-" + spirit.target
                itemView.addView(createTextView(text, 14f, R.color.ink_1F2329).apply {
                    gravity = Gravity.CENTER
                })
                if (spirit.basis.isNotBlank()) {
                    itemView.addView(createTextView(spirit.basis, 10f, R.color.gray_95).apply {
                        layoutParams = LinearLayout.LayoutParams(-1, -2).apply { topMargin = dpToPx(2) }
                        gravity = Gravity.CENTER
                    })
                }
                rowView.addView(itemView)
            }
            // The short last row is padded with empty weighted views, for example 2 for a row of
            // 2. This keeps its items in the same columns as the full rows above.
            repeat(4 - row.size) {
                rowView.addView(View(this).apply { layoutParams = LinearLayout.LayoutParams(0, -2, 1f) })
            }
            container.addView(rowView)
        }
    }

    private fun showHexagramLines(result: LiuYaoPaiPanVO) {
        val original = result.originalHexagram
        val changed = result.changedHexagram
        findViewById<TextView>(R.id.tv_original).text =
            "本卦　${original.palace.ifBlank { "-" }}·${original.palaceElement.ifBlank { "-" }}　变卦　${changed.palace.ifBlank { "-" }}·${changed.palaceElement.ifBlank { "-" }}"
        val linesView = findViewById<LinearLayout>(R.id.ll_hexagram)
        linesView.removeAllViews()
        val day = result.dayXunKong.orEmpty()
        val hour = result.hourXunKong.orEmpty()
        // Lines are listed in reverse order
        val lines = original.lines.asReversed()
        lines.forEachIndexed { index, line ->
            val text = StringBuilder().apply {
                append(line.positionName).append("　").append(line.yaoName)
                if (line.moving) append("·动")
                append("　").append(line.sixGod).append("　").append(line.sixKin)
                append("　").append(line.naJiaGan).append(line.naJia).append(line.naJiaElement)
                if (line.shiYing.isNotBlank()) append("　").append(line.shiYing)
                // The empty mark is a substring check of naJia against the day and hour XunKong
                // text. It fires if either one contains it.
                if (day.contains(line.naJia) || hour.contains(line.naJia)) append("　空")
            }.toString()
            val itemView = LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = LinearLayout.LayoutParams(-1, -2).apply { bottomMargin = dpToPx(6) }
            }
            itemView.addView(createTextView(text, 13f, R.color.ink_1F2329))
            if (line.shenSha.isNotEmpty()) {
                itemView.addView(createTextView("神煞　${line.shenSha.joinToString("、")}", 11f, R.color.gray_95, dpToPx(3)))
            }
            linesView.addView(itemView)
            // Dividers go only between items, so 6 lines get 5 dividers.
            if (index < lines.size - 1) {
                linesView.addView(createDivider())
            }
        }
    }

    /**
     * topMargin defaults to 0 and is given in pixels. Callers convert with dpToPx first.
     */
    private fun createTextView(text: CharSequence, size: Float, color: Int, topMargin: Int = 0): TextView {
        return TextView(this).apply {
            this.text = text
            textSize = size
            setTextColor(resources.getColor(color))
            layoutParams = LinearLayout.LayoutParams(-1, -2).apply { this.topMargin = topMargin }
        }
    }

    private fun createDivider(): View {
        return View(this).apply {
            setBackgroundColor(resources.getColor(R.color.line_E6E8EB))
            layoutParams = LinearLayout.LayoutParams(-1, dpToPx(1)).apply {
                topMargin = dpToPx(2)
                bottomMargin = dpToPx(6)
            }
        }
    }

    /**
     * The result is truncated toward zero. For example, 6 dp at density 2.75 gives 16.5, which
     * becomes 16 px.
     */
    private fun dpToPx(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    companion object {
        private const val KEY_RECORD_ID = "record_id"
        private const val KEY_RESULT_JSON = "result_json"

        // Opens the screen from a stored LiuYaoRecordEntity. Viewing it also updates the record's
        // updateTime.
        fun startByRecordId(context: Context, recordId: Long) {
            context.startActivity(Intent(context, LiuYaoDetailActivity::class.java).putExtra(KEY_RECORD_ID, recordId))
        }

        // Opens the screen from a result JSON without touching the database. A non-empty string
        // here overrides any record id.
        fun startByResultJson(context: Context, resultJson: String) {
            context.startActivity(Intent(context, LiuYaoDetailActivity::class.java).putExtra(KEY_RESULT_JSON, resultJson))
        }
    }
}
