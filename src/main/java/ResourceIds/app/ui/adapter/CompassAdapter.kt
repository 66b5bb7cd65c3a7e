/*
 * Shows each CompassModel as an image row, loading its small image URL with Glide.
 */
package ResourceIds.app.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.djipws.ldown.R
import tai.mengzhu.circle.entity.CompassModel
import com.bumptech.glide.Glide

class CompassAdapter : ItemAdapterBase<CompassModel, BaseViewHolder>(R.layout.item_compass) {

    override fun convert(holder: BaseViewHolder, item: CompassModel) {

        // Load the small image into the item's image view
        Glide.with(context)
            .load(item.imgSmallUrl)
            .into(holder.getView<ImageView>(R.id.btn_img))

    }
}
