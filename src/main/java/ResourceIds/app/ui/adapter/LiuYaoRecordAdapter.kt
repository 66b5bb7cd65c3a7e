/*
 * Binds a saved LiuYao case to a row. It decodes the stored result JSON with Gson to show the
 * original and changed hexagram names, and builds a meta line from the method title and the latest
 * timestamp.
 */
package ResourceIds.app.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.djipws.ldown.R
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import tai.mengzhu.circle.entity.LiuYaoPaiPanMethod
import tai.mengzhu.circle.entity.LiuYaoPaiPanVO
import tai.mengzhu.circle.entity.LiuYaoRecordEntity

class LiuYaoRecordAdapter : ItemAdapterBase<LiuYaoRecordEntity, BaseViewHolder>(R.layout.item_liu_yao_record) {

    /**
     * One Gson instance and one date formatter are kept and reused for every bind.
     */
    private val gson = Gson()
    private val dateFormat =
        SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)

    override fun convert(holder: BaseViewHolder, item: LiuYaoRecordEntity) {
        // runCatching turns a parse exception into null, so bad resultJson shows a placeholder
        // instead of crashing the list.
        val result = runCatching {
            gson.fromJson(item.resultJson, LiuYaoPaiPanVO::class.java)
        }.getOrNull()
        // ifBlank also catches text made only of spaces, not just an empty string.
        holder.setText(
            R.id.tvCaseName,
            item.caseName.ifBlank { "未填写事项内容" }
        )
        holder.setText(
            R.id.tvHexagram,
            if (result == null) {
                "排盘数据不可用"
            } else {
                "${result.originalHexagram.name} → ${result.changedHexagram.name}"
            }
        )
        // An updateTime of 0 means the case was never edited, so createTime is used.
        val timestamp = if (item.updateTime > 0L) item.updateTime else item.createTime
        holder.setText(
            R.id.tvMeta,
            "${LiuYaoPaiPanMethod.fromValue(item.method).title} · ${dateFormat.format(Date(timestamp))}"
        )
    }
}
