/*
 * Shows a BaZi chart reached in one of two ways: the chart-input start casts a new record through
 * LunarCalendarUtils, and the record-id start loads a stored BaZiRecordEntity from LitePal. Both
 * paths end in refreshRecord, which splits the record's content into sections, fills the views and
 * sets the edit and save buttons from the saved flag. callSaveRecord and removeRecord change the
 * stored row and the saved flag, then refresh, so the screen follows the record.
 */
package tai.mengzhu.circle.activty

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.djipws.ldown.R
import com.lxj.xpopup.XPopup
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import org.litepal.LitePal
import tai.mengzhu.circle.ad.AdActivity
import tai.mengzhu.circle.dialog.BaZiRecordEditPopup
import tai.mengzhu.circle.entity.BaZiRecordEntity
import tai.mengzhu.circle.util.BaZiContentUtils
import tai.mengzhu.circle.util.LunarCalendarUtils
import tai.mengzhu.circle.util.ThisUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A BaZi chart, cast from the input extras or read from a saved record; it can be saved, unsaved and edited. */
class BaZiResultActivity : AdActivity() {

    /** Whether [record] is kept in the records list. */
    var saved = false
    /**
     * Assigned only in refreshRecord, so anything that reads it, such as the edit button, relies
     * on init having reached refreshRecord.
     */
    private lateinit var record: BaZiRecordEntity
    private lateinit var saveButton: TextView

    override fun getLayoutId(): Int = R.layout.activity_ba_zi_result

    override fun init() {
        val topBar = findViewById<QMUITopBarLayout>(R.id.topBar)
        topBar.setTitle("八字排盘")
        val backButton = topBar.addLeftBackImageButton()
        backButton.setOnClickListener(FinishClickListener(backButton, 400L, this))
        saveButton = topBar.addRightTextButton("保存", R.id.top_bar_right_text)
        saveButton.setOnClickListener(SaveToggleClickListener(saveButton, 400L, this))
        findViewById<TextView>(R.id.editButton).setOnClickListener {
            XPopup.Builder(this).asCustom(BaZiRecordEditPopup(this, record.name, record.remark, EditRecordHandler(record, this))).show()
        }
        // 0 means no record: the chart-input start adds no id extra, so getLongExtra falls back to
        // 0 and a new chart is cast.
        val recordId = intent.getLongExtra(EXTRA_RECORD_ID, 0L)
        val stored = if (recordId > 0) LitePal.find(BaZiRecordEntity::class.java, recordId) else null
        // A positive id with no matching row, for instance one whose row has been deleted, shows a
        // toast and closes before anything is drawn.
        if (recordId > 0 && stored == null) {
            Toast.makeText(this, "案例不存在", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        // Saved means a stored row was found; a freshly cast chart starts unsaved until
        // callSaveRecord stores it.
        saved = stored != null
        refreshRecord(stored ?: castRecord())
    }

    private fun castRecord(): BaZiRecordEntity {
        val name = intent.getStringExtra(EXTRA_NAME).orEmpty()
        // Missing extras fall back to gender 1, the current time and a fixed latitude and
        // longitude.
        val gender = intent.getIntExtra(EXTRA_GENDER, 1)
        val birthTime = intent.getLongExtra(EXTRA_BIRTH_TIME, System.currentTimeMillis())
        val latitude = intent.getDoubleExtra(EXTRA_LATITUDE, 39.9042)
        val longitude = intent.getDoubleExtra(EXTRA_LONGITUDE, 116.4074)
        val useTrueSolarTime = intent.getBooleanExtra(EXTRA_TRUE_SOLAR_TIME, false)
        val address = intent.getStringExtra(EXTRA_ADDRESS).orEmpty()
        val chart = LunarCalendarUtils.baZiChart(name, gender, birthTime, latitude, longitude, useTrueSolarTime, address)
        return BaZiRecordEntity().also {
            it.name = name
            it.gender = gender
            // Both the entered time and the chart's correctedTime are stored as minute-precision
            // text, e.g. "1990-05-01 08:30", so seconds are lost.
            it.birthTime = timeFormat.format(Date(birthTime))
            it.birthAddress = address
            it.latitude = latitude
            it.longitude = longitude
            it.useTrueSolarTime = useTrueSolarTime
            it.correctedTime = timeFormat.format(Date(chart.correctedTime))
            // The pillars' ganZhi values are joined with single spaces, e.g. four values A, B, C,
            // D become "A B C D".
            it.fourPillars = chart.pillars.joinToString(" ") { pillar -> pillar.ganZhi }
            it.resultContent = chart.content
        }
    }

    /** Shows [record] and the save state. */
    fun refreshRecord(record: BaZiRecordEntity) {
        this.record = record
        val sections = BaZiContentUtils.split(record.resultContent)
        findViewById<TextView>(R.id.tvTitle).text = record.name
        findViewById<TextView>(R.id.tvBasic).text = sections.basic
        findViewById<TextView>(R.id.tvChart).text = sections.chart
        findViewById<TextView>(R.id.tvPalace).text = sections.palace
        findViewById<TextView>(R.id.tvLuck).text = sections.luck
        // An empty remark shows a placeholder; otherwise the remark is shown after a label.
        findViewById<TextView>(R.id.tvRemark).text = if (record.remark.isEmpty()) "暂无案例备注" else "备注：${record.remark}"
        // The animal is the single character after the "生肖：" label in the content; no match gives
        // an empty string, and an icon id of -1 hides the image.
        val animal = ThisUtils.getAnimalIcon(Regex("生肖：(.)").find(record.resultContent)?.groupValues?.get(1).orEmpty())
        findViewById<ImageView>(R.id.ivAnimal).apply {
            visibility = if (animal == -1) View.GONE else View.VISIBLE
            if (animal != -1) setImageResource(animal)
        }
        // The edit button shows only while the record is saved, and the top-bar text switches
        // between save and unsave to match.
        findViewById<TextView>(R.id.editButton).visibility = if (saved) View.VISIBLE else View.GONE
        saveButton.text = if (saved) "取消保存" else "保存"
    }

    fun callSaveRecord() {
        val now = System.currentTimeMillis()
        // createTime 0 means never stored, so it is set on the first save only, while updateTime
        // changes on every save.
        if (record.createTime == 0L) record.createTime = now
        record.updateTime = now
        // On failure saved keeps its old value, and the view is refreshed in both cases.
        if (record.save()) {
            saved = true
            Toast.makeText(this, "案例已保存", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this, "保存失败，请重试", Toast.LENGTH_SHORT).show()
        }
        refreshRecord(record)
    }

    fun removeRecord() {
        LitePal.delete(BaZiRecordEntity::class.java, record.id)
        // The id is reset so the record no longer points at the deleted row; createTime is left as
        // it was, so a later save keeps the first creation time.
        record.id = 0
        saved = false
        Toast.makeText(this, "已取消保存", Toast.LENGTH_SHORT).show()
        refreshRecord(record)
    }

    companion object {
        private const val EXTRA_RECORD_ID = "record_id"
        private const val EXTRA_NAME = "name"
        private const val EXTRA_GENDER = "gender"
        private const val EXTRA_BIRTH_TIME = "birth_time"
        private const val EXTRA_LATITUDE = "latitude"
        private const val EXTRA_LONGITUDE = "longitude"
        private const val EXTRA_TRUE_SOLAR_TIME = "true_solar_time"
        private const val EXTRA_ADDRESS = "address"

        /**
         * Shared by all instances, not thread-safe, and formats in the device's default time zone,
         * so it must stay on one thread, as the calls from init do.
         */
        private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)

        /** Casts a chart; gender 1 is male, 0 female. */
        fun start(
            context: Context, name: String, gender: Int, birthTime: Long, latitude: Double, longitude: Double,
            useTrueSolarTime: Boolean, address: String
        ) {
            // No record id is added, so init reads 0 and casts a new chart from these extras.
            context.startActivity(
                Intent(context, BaZiResultActivity::class.java)
                    .putExtra(EXTRA_NAME, name).putExtra(EXTRA_GENDER, gender).putExtra(EXTRA_BIRTH_TIME, birthTime)
                    .putExtra(EXTRA_LATITUDE, latitude).putExtra(EXTRA_LONGITUDE, longitude)
                    .putExtra(EXTRA_TRUE_SOLAR_TIME, useTrueSolarTime).putExtra(EXTRA_ADDRESS, address)
            )
        }

        /** Shows a saved record. */
        fun start(context: Context, recordId: Long) {
            // Only this overload sets the record id; an id of 0 or less is treated as no record,
            // so init casts a chart from the default values.
            context.startActivity(Intent(context, BaZiResultActivity::class.java).putExtra(EXTRA_RECORD_ID, recordId))
        }
    }
}
