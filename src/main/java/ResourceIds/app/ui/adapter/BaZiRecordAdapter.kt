/*
 * Binds one saved BaZi case to a row of item_ba_zi_record. Every field comes straight from the
 * entity, with fallbacks for an empty name, an unset update time and an empty remark.
 */
package ResourceIds.app.ui.adapter

import com.velrivex.app.util.CaseTimeFormatter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.djipws.ldown.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import tai.mengzhu.circle.entity.BaZiRecordEntity

class BaZiRecordAdapter : ItemAdapterBase<BaZiRecordEntity, BaseViewHolder>(R.layout.item_ba_zi_record) {

    /**
     * One formatter is kept per adapter and reused on every bind, so rows show minute precision in
     * a fixed pattern.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)

    override fun convert(holder: BaseViewHolder, item: BaZiRecordEntity) {
        // A blank title is never shown: an empty name falls back to a label built from createTime.
        holder.setText(R.id.tvTitle, item.name.ifEmpty { CaseTimeFormatter.formatCaseLabel(item.createTime)  })
        // Only gender 1 gets the first label; 0, -1 or any other value shows the second.
        holder.setText(R.id.tvGender, if (item.gender == 1) "男" else "女")
        holder.setText(R.id.tvPillars, item.fourPillars)
        // An updateTime of 0 or less counts as never updated, so the row shows createTime instead.
        val timestamp = if(item.updateTime > 0) item.updateTime else item.createTime
        holder.setText(R.id.tvBirthTime, "出生：${item.birthTime}")
        holder.setText(R.id.tvUpdateTime, "更新：${dateFormat.format(Date(timestamp))}")
        holder.setText(
            R.id.tvRemark,
            if (item.remark.isEmpty()) "暂无案例备注" else "备注：${item.remark}"
        )
    }
}
