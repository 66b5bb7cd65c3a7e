/*
 * Shows one saved compass measurement, loaded from LitePal by the row id passed in the launch
 * intent, and lets the user edit, delete or jump back to the main screen. bindRecord() does the
 * loading and fills every text view. It stores the row in entity, which the edit and delete
 * dialogs then read. After a successful edit, bindRecord() runs again so the screen shows the
 * stored row. Each button shares the same 400 ms click throttle.
 */
package tai.mengzhu.circle.activty

import ResourceIds.compass.app.util.ext.getLastClickTime
import ResourceIds.compass.app.util.ext.setLastClickTime
import ResourceIds.compass.app.dialog.SaveRecordDialog

import android.content.Context
import android.content.Intent
import android.widget.Checkable
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.djipws.ldown.R
import com.qmuiteam.qmui.widget.QMUITopBarLayout

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.math.abs

import org.litepal.LitePal

import tai.mengzhu.circle.MainActivity
import tai.mengzhu.circle.ad.AdActivity
import tai.mengzhu.circle.entity.CompassRecordEntity

class CompassRecordDetailActivity : AdActivity() {

    private val dateFormat = SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA)
    /**
     * Null until bindRecord() finds the row; both dialogs return early while it is null.
     */
    private var entity: CompassRecordEntity? = null

    override fun getLayoutId(): Int = R.layout.activity_compass_record_detail

    override fun init() {
        findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("测量详情")
        val backButton = findViewById<QMUITopBarLayout>(R.id.topBar).addLeftBackImageButton()
        // Clicks within 400 ms of the previous one are ignored
        backButton.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // A Checkable view passes regardless of timing; otherwise only clicks more than 400 ms
            // apart pass.
            if (currentTimeMillis - backButton.getLastClickTime() > 400L || backButton is Checkable) {
                backButton.setLastClickTime(currentTimeMillis)
                finish()
            }
        }
        // Runs before the button listeners are set; if the row is missing it calls finish(), but
        // the listeners are still attached afterwards.
        bindRecord()
        val editButton = findViewById<TextView>(R.id.editButton)
        editButton.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - editButton.getLastClickTime() > 400L || editButton is Checkable) {
                editButton.setLastClickTime(currentTimeMillis)
                showEditDialog()
            }
        }
        val deleteButton = findViewById<TextView>(R.id.deleteButton)
        deleteButton.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - deleteButton.getLastClickTime() > 400L || deleteButton is Checkable) {
                deleteButton.setLastClickTime(currentTimeMillis)
                showDeleteDialog()
            }
        }
        val mainTabButton = findViewById<TextView>(R.id.mainTabButton)
        mainTabButton.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - mainTabButton.getLastClickTime() > 400L || mainTabButton is Checkable) {
                mainTabButton.setLastClickTime(currentTimeMillis)
                // Opens MainActivity on tab index 1, then closes this screen so it is not left in
                // the back stack.
                startActivity(
                    Intent(this, MainActivity::class.java)
                        .putExtra("extra_tab_index", 1)
                )
                finish()
            }
        }
    }

    private fun bindRecord() {
        // A missing extra gives id 0L, which is expected to match no row, so that case takes the
        // null branch below.
        val item = LitePal.find(CompassRecordEntity::class.java, intent.getLongExtra(EXTRA_ID, 0L))
        if (item == null) {
            Toast.makeText(this, "测量记录不存在", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        entity = item
        // Empty titles fall back to the default heading, so a rebind after an edit that clears the
        // title restores that heading.
        findViewById<QMUITopBarLayout>(R.id.topBar).setTitle(item.title.ifEmpty { "测量详情" })
        findViewById<TextView>(R.id.sceneText).text =
            "${item.sceneType.ifEmpty { "其他" }} · ${if (item.isLocked) "锁定后保存" else "实时测量保存"}"
        findViewById<TextView>(R.id.mountainText).text =
            "坐${item.sittingMountain}向${item.facingMountain}"
        findViewById<TextView>(R.id.degreeText).text =
            "向首 ${formatDegree(item.degree)} · ${item.directionName.ifEmpty { "-" }}"
        findViewById<TextView>(R.id.facingText).text =
            "向首　${item.facingMountain}山　${formatDegree(item.degree)}"
        // A stored sittingDegree of 0.0 is treated as unset and derived from the facing degree.
        // For example, 30.0 gives 210.0 and 200.0 gives 20.0. When degree is exactly 180.0 the
        // opposite is 0.0, so the stored value is kept as is.
        val sittingDegree = if (item.sittingDegree == 0.0 && item.degree != 180.0) {
            (item.degree + 180.0) % 360
        } else {
            item.sittingDegree
        }
        findViewById<TextView>(R.id.sittingText).text =
            "坐山　${item.sittingMountain}山　${formatDegree(sittingDegree)}"
        // NaN marks a coordinate that was never recorded; both values must be present to show
        // coordinates.
        findViewById<TextView>(R.id.coordinateText).text =
            if (!item.latitude.isNaN() && !item.longitude.isNaN()) {
                "坐标　${formatLatitude(item.latitude)}　${formatLongitude(item.longitude)}"
            } else {
                "坐标　未记录"
            }
        findViewById<TextView>(R.id.altitudeText).text =
            if (item.altitude.isNaN()) "海拔　未记录" else "海拔　${String.format(Locale.CHINA, "%.1f 米", item.altitude)}"
        findViewById<TextView>(R.id.timeText).text =
            "时间　${dateFormat.format(Date(item.createTime))}"
        findViewById<TextView>(R.id.notesText).text =
            item.notes.ifEmpty { "未填写现场备注" }
    }

    private fun showEditDialog() {
        val item = entity ?: return
        SaveRecordDialog(
            context = this,
            directionSummary = "坐${item.sittingMountain}向${item.facingMountain} · ${formatDegree(item.degree)}",
            defaultTitle = item.title,
            defaultScene = item.sceneType,
            defaultNotes = item.notes
        ) { title, scene, notes ->
            item.title = title
            item.sceneType = scene
            item.notes = notes
            // The entity is changed in memory before save(). The rebind re-queries by id, so the
            // screen reflects what the database actually holds.
            if (item.save()) {
                Toast.makeText(this, "记录已更新", Toast.LENGTH_SHORT).show()
                bindRecord()
            } else {
                Toast.makeText(this, "更新失败，请重试", Toast.LENGTH_SHORT).show()
            }
        }.show()
    }

    private fun showDeleteDialog() {
        val item = entity ?: return
        AlertDialog.Builder(this)
            .setTitle("删除测量记录")
            .setMessage("删除“${item.title}”后无法恢复，是否继续？")
            .setNegativeButton("取消", null)
            .setPositiveButton("删除") { _, _ ->
                LitePal.delete(CompassRecordEntity::class.java, item.id)
                finish()
            }
            .show()
    }

    /**
     * Rounds to one decimal, e.g. 123.456 becomes "123.5°".
     */
    private fun formatDegree(degree: Double): String =
        String.format(Locale.CHINA, "%.1f°", degree)

    /**
     * The sign picks the hemisphere prefix and abs() drops the minus, e.g. -33.86789 becomes
     * "南纬33.8679°". An exact 0.0 counts as north.
     */
    private fun formatLatitude(latitude: Double): String =
        String.format(Locale.CHINA, "%s%.4f°", if (latitude >= 0.0) "北纬" else "南纬", abs(latitude))

    /**
     * Same scheme as latitude: a negative value takes the west prefix, and 0.0 counts as east.
     */
    private fun formatLongitude(longitude: Double): String =
        String.format(Locale.CHINA, "%s%.4f°", if (longitude >= 0.0) "东经" else "西经", abs(longitude))

    companion object {
        private const val EXTRA_ID = "extra_id"

        // Entry point for callers; id must be the LitePal row id of a CompassRecordEntity.
        fun start(context: Context, id: Long) {
            context.startActivity(
                Intent(context, CompassRecordDetailActivity::class.java)
                    .putExtra(EXTRA_ID, id)
            )
        }
    }
}
