/*
 * Binds one PerpetualCalendarHourModel to a full hour row showing the time, description, suitable
 * and avoid texts, and a status icon.
 */
package ResourceIds.app.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.djipws.ldown.R
import tai.mengzhu.circle.entity.PerpetualCalendarHourModel

class PerpetualCalendarHourAdapter : ItemAdapterBase<PerpetualCalendarHourModel, BaseViewHolder>(R.layout.item_perpetual_calendar_hour) {

    override fun convert(holder: BaseViewHolder, item: PerpetualCalendarHourModel) {
        holder.setText(R.id.tvTime, item.hourTitle)
        // getDesc is passed the adapter's context, so the model builds its description text at
        // bind time.
        holder.setText(R.id.tvDesc,item.getDesc(context))
        holder.setText(R.id.tvSuitable, item.hourSuitable)
        holder.setText(R.id.tvAvoid, item.hourAvoid)
        // This uses the same jiStatusImageRes as the compact rows in DetailBottomAdapter, so both
        // show a matching icon.
        holder.setImageResource(R.id.ivResult,item.jiStatusImageRes)
    }


}
