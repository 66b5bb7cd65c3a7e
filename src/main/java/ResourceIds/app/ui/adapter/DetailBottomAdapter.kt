/*
 * Shows the hourly pillars of a day as compact cells. The first two characters of hourFive fill
 * two text views, and one row is highlighted when its position equals selectedPosition.
 */
package ResourceIds.app.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.djipws.ldown.R
import tai.mengzhu.circle.entity.PerpetualCalendarHourModel

class DetailBottomAdapter : ItemAdapterBase<PerpetualCalendarHourModel, BaseViewHolder>(R.layout.item_detail_bottom) {

    init {
        // Starting at -1 makes no row look selected until selectedPosition is set to a real index.
        selectedPosition = -1
    }

    override fun convert(holder: BaseViewHolder, item: PerpetualCalendarHourModel) {
        // This needs hourFive to have at least two characters; otherwise substring throws while
        // the row is bound.
        val s = item.hourFive.substring(0, 2)
        holder.setText(R.id.tvTianGan, s[0].toString())
        holder.setText(R.id.tvDiZhi, s[1].toString())

        holder.setImageResource(R.id.ivResult, item.jiStatusImageRes)

        // Highlight the item at the selected position
        if (selectedPosition == getItemPosition(item)) {
            holder.setBackgroundResource(R.id.viewBg, R.drawable.shape_pink_solid4)
        } else {
            holder.setBackgroundResource(R.id.viewBg, R.color.transparent)
        }
    }

}
