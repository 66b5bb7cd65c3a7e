/*
 * Fills the detail card of one lucky day from a LuckyDayListModel. It writes the date and week
 * line, the lunar day and the suitable and avoid texts, then fills the numbered cells tvCell2
 * through tvCell17 with one model field each.
 */
package ResourceIds.app.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.djipws.ldown.R
import tai.mengzhu.circle.entity.LuckyDayListModel

class LuckyDayDetailAdapter : ItemAdapterBase<LuckyDayListModel, BaseViewHolder>(R.layout.item_check_lucky_day_detail) {

    override fun convert(holder: BaseViewHolder, item: LuckyDayListModel) {
        // Year, month and day are joined with their Chinese unit characters, and two spaces come
        // before the week description.
        holder.setText(R.id.tvDateTime,"${item.year}年${item.month}月${item.day}日  ${item.weekDesc}")

        holder.setText(R.id.tvLunarCalendarDay,"农历：${item.lunarCalendarDay}")
        holder.setText(R.id.tvSuitable,item.suitable)
        holder.setText(R.id.tvAvoid,item.avoid)

        // The cell numbers fix the mapping: to move a value to another cell, change the view ID
        // here, not the field.
        holder.setText(R.id.tvCell2,item.yearOf)
        holder.setText(R.id.tvCell3,item.fiveElements)
        holder.setText(R.id.tvCell4,item.pengzuTaboos)
        holder.setText(R.id.tvCell5,item.eclipticUnderworld)
        holder.setText(R.id.tvCell6,item.twelveValues)
        holder.setText(R.id.tvCell7,item.thoroughfare)
        holder.setText(R.id.tvCell8,item.fetalGodFormula)
        holder.setText(R.id.tvCell9,item.moslemCalendar)
        holder.setText(R.id.tvCell10,item.fiveElementsToday)
        holder.setText(R.id.tvCell11,item.luckyGod)
        holder.setText(R.id.tvCell12,item.demon)
        holder.setText(R.id.tvCell13,item.moon)
        holder.setText(R.id.tvCell14,item.sunMoonYellowScripture)
        holder.setText(R.id.tvCell15,item.mengZhongjiYue)
        holder.setText(R.id.tvCell16,item.nineStars)
        // The title of cell 17 is set here as a fixed string on every bind, while the other cell
        // titles are not set in this method.
        holder.setText(R.id.tvCell17Title, "候")
        holder.setText(R.id.tvCell17,item.lizao)
    }
}
