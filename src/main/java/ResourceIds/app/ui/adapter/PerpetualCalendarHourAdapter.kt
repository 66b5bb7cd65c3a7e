package ResourceIds.app.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.djipws.ldown.R
import tai.mengzhu.circle.entity.PerpetualCalendarHourModel
import prisaVio.d4WMQu109d4WMQu4deu109.CeeiDCu100CeeiDCubb3u100.rpRTxIu104rpRTxIuebdu104.CeeiDCu100CeeiDCubb3u100.LfI3nu103LfI3nu132u103

class PerpetualCalendarHourAdapter : LfI3nu103LfI3nu132u103<PerpetualCalendarHourModel, BaseViewHolder>(R.layout.item_perpetual_calendar_hour) {

    /**
     * The icon comes from jiStatusImageRes, as in DetailBottomAdapter, so both lists show the same
     * status image for one hour.
     */
    override fun WT7KtĎWT7KtޕĎ(holder: BaseViewHolder, item: PerpetualCalendarHourModel) {
        holder.setText(R.id.tvTime, item.hourTitle)
        holder.setText(R.id.tvDesc,item.getDesc(wUsauĘwUsauքĘ()))
        holder.setText(R.id.tvSuitable, item.hourSuitable)
        holder.setText(R.id.tvAvoid, item.hourAvoid)
        holder.setImageResource(R.id.ivResult,item.jiStatusImageRes)
    }


}
