/*
 * Binds a saved compass measurement to a row. It fills the title, scene, sitting/facing mountains,
 * the degree and direction, then one meta line that joins optional coordinates with the creation
 * time.
 */
package ResourceIds.app.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.djipws.ldown.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import tai.mengzhu.circle.entity.CompassRecordEntity

class CompassRecordAdapter : ItemAdapterBase<CompassRecordEntity, BaseViewHolder>(R.layout.item_compass_record) {

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)

    override fun convert(holder: BaseViewHolder, item: CompassRecordEntity) {
        // An empty title or scene falls back to a fixed default label instead of leaving the view
        // blank.
        holder.setText(R.id.tvTitle, item.title.ifEmpty { "罗盘测量" })
        holder.setText(R.id.tvScene, item.sceneType.ifEmpty { "其他" })
        holder.setText(R.id.tvDirection, "坐${item.sittingMountain}向${item.facingMountain}")
        // The degree is rounded to one decimal, so 87.26 shows as "87.3°", followed by a space and
        // the direction name.
        holder.setText(
            R.id.tvDegree,
            String.format(Locale.CHINA, "%.1f°", item.degree) + " ${item.directionName}"
        )
        // Coordinates appear only when both are real numbers; NaN in either one drops the whole
        // prefix, and the meta line then holds only the date.
        val coord = if (!item.latitude.isNaN() && !item.longitude.isNaN()) {
            // Each value keeps four decimals, so 31.23041 and 121.47370 become "31.2304, 121.4737
            // · ".
            String.format(
                Locale.CHINA,
                "%.4f, %.4f · ",
                item.latitude,
                item.longitude
            )
        } else {
            ""
        }
        holder.setText(R.id.tvMeta, coord + dateFormat.format(Date(item.createTime)))
    }
}
