/*
 * Shows the saved six-line divination records in a searchable list and lets the user open, rename,
 * copy or delete each one. Records are read from the LitePal database into an in-memory list, and
 * every search keystroke filters that list and pushes the result to the adapter. Rename, copy and
 * delete write to the database and then call loadRecords, which reloads everything and reapplies
 * the current keyword, so the list and empty view stay consistent. Each record's result JSON also
 * carries its name, so renaming and copying rewrite that JSON too.
 */
package tai.mengzhu.circle.activity

import ResourceIds.app.ui.adapter.LiuYaoRecordAdapter
import ResourceIds.compass.app.dialog.ConfirmDeleteDialog
import ResourceIds.compass.app.dialog.RenameDialog
import ResourceIds.compass.app.util.ext.lastClickTime

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.widget.Checkable
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.djipws.ldown.R
import com.google.gson.Gson
import com.lxj.xpopup.XPopup

import kotlinx.android.synthetic.main.activity_liu_yao_record.*

import org.litepal.LitePal

import tai.mengzhu.circle.ad.AdActivity
import tai.mengzhu.circle.dialog.RecordActionPopup
import tai.mengzhu.circle.entity.LiuYaoPaiPanVO
import tai.mengzhu.circle.entity.LiuYaoRecordEntity

// 六爻记录页，支持搜索、查看结果、重命名、复制、删除。
class LiuYaoRecordActivity : AdActivity() {
    private val adapter = LiuYaoRecordAdapter()
    private val gson = Gson()
    /**
     * Full result of the last database load; searching filters this cached list instead of
     * querying again.
     */
    private var entities: List<LiuYaoRecordEntity> = emptyList()

    override fun getLayoutId(): Int {
        return R.layout.activity_liu_yao_record
    }

    override fun init() {
        // 顶部导航
        top_bar.setTitle("六爻记录")
        val backButton = top_bar.addLeftBackImageButton()
        // 400ms 内的重复点击忽略
        backButton.setOnClickListener {
            val now = System.currentTimeMillis()
            // A click counts only if more than 400 ms have passed since the last accepted click
            // stored on the view, e.g. clicks at 1000 ms and 1300 ms finish once.
            if (now - backButton.lastClickTime > 400L || backButton is Checkable) {
                backButton.lastClickTime = now
                finish()
            }
        }

        // 配置列表
        recycleView.layoutManager = LinearLayoutManager(this)
        recycleView.adapter = adapter
        // Registering ivMore is what makes the child-click listener below fire for that view.
        adapter.addChildClickViewIds(R.id.ivMore)

        // 点击条目查看
        adapter.setOnItemClickListener { _, _, position ->
            LiuYaoDetailActivity.startByRecordId(this, adapter.getItem(position).id)
        }

        // 点击更多按钮打开操作菜单
        adapter.setOnItemChildClickListener { _, _, position ->
            showActions(adapter.getItem(position))
        }

        // 新建六爻，400ms 内的重复点击忽略
        btnToGua.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - btnToGua.lastClickTime > 400L || btnToGua is Checkable) {
                btnToGua.lastClickTime = now
                LiuYaoInputActivity.start(this)
            }
        }

        // 监听搜索输入
        searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = onSearchTextChanged()
            override fun afterTextChanged(s: Editable?) = Unit
        })
    }

    /**
     * Reloading here makes records added or changed while another screen was in front show up on
     * return.
     */
    override fun onResume() {
        super.onResume()
        // 页面回到前台时刷新数据
        loadRecords()
    }

    // 从数据库加载最新记录
    private fun loadRecords() {
        // Newest update first, with creation time breaking ties, so a just-renamed record moves to
        // the top.
        entities = LitePal.order("updateTime desc, createTime desc").find(LiuYaoRecordEntity::class.java)
        onSearchTextChanged()
    }

    // 根据搜索词过滤记录
    private fun onSearchTextChanged() {
        // The trimmed keyword decides the mode: blank shows every record, otherwise matching
        // ignores case, so "qian" matches "Qian".
        val keyword = searchEdit.text.toString().trim()
        val displayEntities = if (keyword.isEmpty()) {
            entities
        } else {
            entities.filter { entity ->
                entity.caseName.contains(keyword, true) || try {
                    val vo = gson.fromJson(entity.resultJson, LiuYaoPaiPanVO::class.java)
                    vo.originalHexagram.name.contains(keyword, true) || vo.changedHexagram.name.contains(keyword, true)
                } catch (ignored: Throwable) {
                    false
                }
            }
        }
        adapter.setList(displayEntities)
        // The empty hint appears both when there are no records and when the keyword matches none.
        tvEmpty.visibility = if (displayEntities.isEmpty()) {
            android.view.View.VISIBLE
        } else {
            android.view.View.GONE
        }
    }

    // 展示单条记录的操作菜单
    private fun showActions(entity: LiuYaoRecordEntity) {
        val popup = RecordActionPopup(
            context = this,
            onRename = { renameRecord(entity) },
            onCopy = { copyRecord(entity) },
            onDelete = { confirmDelete(entity) }
        )
        XPopup.Builder(this).asCustom(popup)
        popup.show()
    }

    // 修改记录名称，并同步更新 JSON 内的标题
    private fun renameRecord(entity: LiuYaoRecordEntity) {
        RenameDialog(this, entity.caseName) { name ->
            entity.caseName = name
            entity.resultJson = buildRenamedJson(entity.resultJson, name)
            // Bumping updateTime puts the renamed record first under the ordering used in
            // loadRecords.
            entity.updateTime = System.currentTimeMillis()
            entity.save()
            loadRecords()
        }.show()
    }

    // 以复制的方式保存一个新的记录
    private fun copyRecord(entity: LiuYaoRecordEntity) {
        val now = System.currentTimeMillis()
        // A blank name gets a placeholder before the suffix, so "Trip" becomes "Trip 副本" and an
        // unnamed record gets "未填写事项内容 副本".
        val newName = "${entity.caseName.ifBlank { "未填写事项内容" }} 副本"
        val newEntity = LiuYaoRecordEntity().apply {
            caseName = newName
            method = entity.method
            solarTime = entity.solarTime
            originalValuesJson = entity.originalValuesJson
            number = entity.number
            trigramNamesJson = entity.trigramNamesJson
            // The copied JSON gets the new name so the detail screen shows the copy's title, not
            // the original's.
            resultJson = buildRenamedJson(entity.resultJson, newName)
            createTime = now
            updateTime = now
        }
        // save reports success as a Boolean, and only a successful save reloads the list.
        if (newEntity.save()) {
            Toast.makeText(this, "记录已复制", Toast.LENGTH_SHORT).show()
            loadRecords()
        } else {
            Toast.makeText(this, "复制失败，请重试", Toast.LENGTH_SHORT).show()
        }
    }

    // 二次确认并删除
    private fun confirmDelete(entity: LiuYaoRecordEntity) {
        ConfirmDeleteDialog(
            context = this,
            title = "删除记录",
            message = "删除后无法恢复，是否继续？",
            onConfirm = {
                LitePal.delete(LiuYaoRecordEntity::class.java, entity.id)
                loadRecords()
            }
        ).show()
    }

    // 解析 resultJson，将记录名称同步到 VO
    private fun buildRenamedJson(resultJson: String, caseName: String): String {
        // Any failure to parse or rewrite leaves the JSON unchanged, so renaming still updates
        // caseName even when the stored JSON is unreadable.
        return try {
            val vo = gson.fromJson(resultJson, LiuYaoPaiPanVO::class.java)
            vo.caseName = caseName
            gson.toJson(vo)
        } catch (ignored: Throwable) {
            resultJson
        }
    }

    companion object {
        // 统一跳转入口
        fun start(context: Context) {
            context.startActivity(Intent(context, LiuYaoRecordActivity::class.java))
        }
    }
}
