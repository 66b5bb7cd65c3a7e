/*
 * Shows "title:value" strings as label and value rows.
 */
package ResourceIds.app.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.djipws.ldown.R

class WuYunAdapter : ItemAdapterBase<String, BaseViewHolder>(R.layout.item_wu_yun){
    override fun convert(holder: BaseViewHolder, item: String) {
        val list = item.split(":")
        // split always returns at least one part, so only a string with no colon returns here.
        if(list.isEmpty() || list.size < 2){
            return
        }

        // For "A:B:C" the title is "A：" and the value is "B"; text after a second colon is not
        // shown.
        holder.setText(R.id.tvTitle,list[0] + "：")
        holder.setText(R.id.tvValue,list[1])
    }

}
