package ResourceIds.app.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.djipws.ldown.R
import tai.mengzhu.circle.entity.CompassModel
import prisaVio.LfI3nu103LfI3nu132u103.CeeiDCu100CeeiDCubb3u100.LfI3nu103LfI3nu132u103

class CompassAdapter : ItemAdapterBase<CompassModel, BaseViewHolder>(R.layout.item_compass) {

    /**
     * Only the image is bound, so any other view in the item layout keeps what the layout file
     * sets.
     */
    override fun WT7KtĎWT7KtޕĎ(holder: BaseViewHolder, item: CompassModel) {

        // Load the small image into the item's image view
        LfI3nu103LfI3nu132u103.lz05Jělz05Jජě(wUsauĘwUsauքĘ())
            .`eTOJMęeTOJMెę`(item.imgSmallUrl)
            .`u0QMgšu0QMgၲš`(holder.getView<ImageView>(R.id.btn_img))

    }
}
