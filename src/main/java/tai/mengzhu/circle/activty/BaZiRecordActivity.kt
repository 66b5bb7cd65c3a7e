/*
 * Shows the saved BaZi case records from the LitePal database in a list that can be searched and
 * sorted, and lets the user open, edit, copy or delete each record. Data flows one way:
 * reloadRecords queries the database in the current sort order into records, then filterRecords
 * narrows that list by the search text and hands it to the adapter. Every change (resume, sort
 * toggle, edit, copy, delete) ends in reloadRecords, so the list always reflects the database.
 * Typing in the search box only calls filterRecords and does not query the database again.
 */
package tai.mengzhu.circle.activty

import ResourceIds.app.ui.adapter.BaZiRecordAdapter
import ResourceIds.compass.app.dialog.ConfirmDeleteDialog
import com.velrivex.app.util.CaseTimeFormatter
import ResourceIds.compass.app.util.ext.lastClickTime

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Checkable
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.djipws.ldown.R
import com.lxj.xpopup.XPopup

import kotlinx.android.synthetic.main.activity_ba_zi_record_list.*

import org.litepal.LitePal

import tai.mengzhu.circle.ad.AdActivity
import tai.mengzhu.circle.dialog.BaZiRecordEditPopup
import tai.mengzhu.circle.dialog.RecordActionPopup
import tai.mengzhu.circle.entity.BaZiRecordEntity

class BaZiRecordActivity : AdActivity() {

    companion object {
        /**
         * Opens the list with no extras. Each record's id is passed on only when one is opened.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, BaZiRecordActivity::class.java))
        }
    }

    /**
     * When false, the list is ordered by date. When true, it is ordered by name.
     */
    private var sortByName = false
    private val adapter = BaZiRecordAdapter()
    /**
     * The unfiltered result of the last database query. The search filter always starts from this
     * list.
     */
    private var records: List<BaZiRecordEntity> = emptyList()

    override fun init() {
        topBar.setTitle("八字案例")
        val backButton = topBar.addLeftBackImageButton()
        backButton.setOnClickListener {
            val now = System.currentTimeMillis()
            // ignore repeated taps within 400 ms
            if (now - backButton.lastClickTime > 400L || backButton is Checkable) {
                backButton.lastClickTime = now
                finish()
            }
        }
        topBar.addRightTextButton("新建", R.id.top_bar_right_text).setOnClickListener {
            startActivity(Intent(this, BaZiInputActivity::class.java))
        }
        recyclerView.setLayoutManager(LinearLayoutManager(this))
        recyclerView.setAdapter(adapter)
        // Registers ivMore so that tapping it fires the child click listener below instead of the
        // item click listener.
        adapter.addChildClickViewIds(R.id.ivMore)
        adapter.setOnItemClickListener { _, _, position ->
            BaZiResultActivity.start(this@BaZiRecordActivity, adapter.getItem(position).id)
        }
        adapter.setOnItemChildClickListener { _, _, position ->
            showRecordActions(adapter.getItem(position))
        }
        tvSort.setOnClickListener {
            val now = System.currentTimeMillis()
            // ignore repeated taps within 400 ms
            if (now - tvSort.lastClickTime > 400L || tvSort is Checkable) {
                tvSort.lastClickTime = now
                // Flips the sort mode, then restyles tvSort to match. Name mode uses the primary
                // color, and date mode uses the dark ink color.
                sortByName = !sortByName
                tvSort.text = if (sortByName) "名称" else "日期"
                val color = ContextCompat.getColor(this, if (sortByName) R.color.colorPrimary else R.color.ink_1F2329)
                tvSort.setTextColor(color)
                tvSort.setCompoundDrawableTintList(ColorStateList.valueOf(color))
                reloadRecords()
            }
        }
        // Refilters on every keystroke, using only the in-memory records.
        searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                filterRecords()
            }
            override fun afterTextChanged(s: Editable?) = Unit
        })
    }

    override fun onResume() {
        super.onResume()
        // Reloading here shows records created in BaZiInputActivity, or changed elsewhere, when
        // the user returns to this screen.
        reloadRecords()
    }

    override fun getLayoutId(): Int = R.layout.activity_ba_zi_record_list

    private fun reloadRecords() {
        // Date mode puts the most recently updated record first and breaks ties by the newest
        // createTime.
        val order = if (sortByName) "name asc" else "updateTime desc, createTime desc"
        records = LitePal.order(order).find(BaZiRecordEntity::class.java)
        filterRecords()
    }

    private fun filterRecords() {
        val query = searchInput.text.toString().trim()
        val filtered = if (query.isEmpty()) {
            records
        } else {
            // Uses a case-insensitive substring match over four fields. For example, the query
            // "ab" matches a name "xAbc" or a remark containing "AB".
            records.filter { item ->
                item.name.contains(query, true) ||
                    item.birthTime.contains(query, true) ||
                    item.fourPillars.contains(query, true) ||
                    item.remark.contains(query, true)
            }
        }
        adapter.setList(filtered)
        // The empty view also shows when records exist but the search matches none of them.
        tvEmpty.visibility = if (filtered.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun showRecordActions(entity: BaZiRecordEntity) {
        val popup = RecordActionPopup(
            this,
            "编辑名称与备注",
            "复制案例",
            "删除案例",
            { editRecord(entity) },
            { copyRecord(entity) },
            { deleteRecord(entity) }
        )
        // The builder only configures the popup; show is then called on the popup itself.
        XPopup.Builder(this).asCustom(popup)
        popup.show()
    }

    private fun editRecord(entity: BaZiRecordEntity) {
        val popup = BaZiRecordEditPopup(this, entity.name, entity.remark) { name, remark ->
            entity.name = name.ifEmpty { CaseTimeFormatter.formatCaseLabel(entity.createTime) }
            entity.remark = remark
            // Bumping updateTime moves the edited record to the top in date order after the
            // reload.
            entity.updateTime = System.currentTimeMillis()
            entity.save()
            reloadRecords()
        }
        XPopup.Builder(this).asCustom(popup)
        popup.show()
    }

    private fun deleteRecord(entity: BaZiRecordEntity) {
        // The confirmation message uses the same createTime fallback label as editRecord when the
        // name is empty.
        val label = entity.name.ifEmpty { CaseTimeFormatter.formatCaseLabel(entity.createTime) }
        ConfirmDeleteDialog(this, "删除案例", "删除“$label”后无法恢复，是否继续？") {
            // Deletes by id only after the user confirms. The reload then removes the row from the
            // list.
            LitePal.delete(BaZiRecordEntity::class.java, entity.id)
            reloadRecords()
        }.show()
    }

    private fun copyRecord(entity: BaZiRecordEntity) {
        // Copies every field except id, so saving stores the copy as a new row. The name gets a
        // suffix, and both timestamps are set to now, so the copy appears first in date order.
        val copy = BaZiRecordEntity().apply {
            name = entity.name + " 副本"
            gender = entity.gender
            birthTime = entity.birthTime
            birthAddress = entity.birthAddress
            latitude = entity.latitude
            longitude = entity.longitude
            useTrueSolarTime = entity.useTrueSolarTime
            correctedTime = entity.correctedTime
            fourPillars = entity.fourPillars
            resultContent = entity.resultContent
            remark = entity.remark
            algorithmVersion = entity.algorithmVersion
            createTime = System.currentTimeMillis()
            updateTime = createTime
        }
        // Reloads only when save reports success. A failed save leaves the list unchanged and
        // shows an error toast.
        if (copy.save()) {
            Toast.makeText(this, "案例已复制", Toast.LENGTH_SHORT).show()
            reloadRecords()
        } else {
            Toast.makeText(this, "复制失败，请重试", Toast.LENGTH_SHORT).show()
        }
    }
}
