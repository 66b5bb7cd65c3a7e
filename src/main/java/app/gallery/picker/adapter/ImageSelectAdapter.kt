package app.gallery.picker.adapter

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2

import prisaVio.Dxlznu115Dxlznuda2u115.CeeiDCu100CeeiDCubb3u100.ColorIds
import prisaVio.Dxlznu115Dxlznuda2u115.CeeiDCu100CeeiDCubb3u100.DrawableIds
import prisaVio.Dxlznu115Dxlznuda2u115.CeeiDCu100CeeiDCubb3u100.LayoutIds
import prisaVio.Dxlznu115Dxlznuda2u115.CeeiDCu100CeeiDCubb3u100.StringIds
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import app.reader.ui.theme.PhotoItem
import app.reader.ui.theme.MediaPickerConfig

/**
 * Adapter for image selection
 * Handles both single and multi-image selection modes
 * Supports different selection indicators (checkbox, underline)
 */
class ImageSelectAdapter(
    // Selection configuration
    parameter: MediaPickerConfig,
    // Receives image clicks and selection limit notifications
    listener: SelectionListener
) : BaseSelectAdapter(
    parameter,listener,LayoutIds.thirdResId
) {
    /**
     * Binds data to the ViewHolder for image selection items
     * Handles image loading, selection UI, and click listeners
     * 
     * @param holder ViewHolder to bind data to                   
     * @param item PhotoItem containing image information
     */
    override fun convert(holder: BaseViewHolder, item: PhotoItem) {
        val selectedPosition: Int= positionOf(item)
        // Get views from ViewHolder
        val imageSelect: QMUIRadiusImageView2 = holder.getView<QMUIRadiusImageView2>(
            DrawableIds.seventhResId
        )
        
        if(item.type == 3){
            // Type 3 items get a color filter instead of a Glide-loaded image, and only when
            // config.tintColorRes differs from StringIds.thirdResId. It is passed to
            // ContextCompat.getColor, so it must be a color resource id.
            Glide.with(context).clear(imageSelect)
            if (config.tintColorRes != StringIds.thirdResId){
                imageSelect.setColorFilter(
                    ContextCompat.getColor(
                        context, config.tintColorRes
                    )
                )
            }
        }else{
            imageSelect.clearColorFilter()
            Glide.with(context).load(
                item.path
            ).into(
                imageSelect
            )
        }

        // Set label text if available
        if (item.type == 2 || item.type == 3) {
            holder.setText(DrawableIds.eighthResId, item.label)
        }else{
            // Other types clear the label so that a reused holder does not keep a previous item's
            // text.
            holder.setText(DrawableIds.eighthResId, "")
        }

        // Get selection indicator views
        val checkBox: CheckBox = holder.getView<CheckBox>(DrawableIds.secondResId)
        val clickView: View = holder.getView<View>(DrawableIds.fifthResId)
        val text: TextView = holder.getView<TextView>(
            DrawableIds.nineteenthResId
        )
        val underLine: TextView= holder.getView<TextView>(
            DrawableIds.fourteenthResId
        )
        val imageView: ImageView= holder.getView<ImageView>(
            DrawableIds.thirdResId
        )
        
        // Initialize selection indicators to hidden state
        checkBox.visibility = View.GONE
        // Every indicator starts hidden on each bind because holders are reused. The mode branches
        // below show only the ones they need.
        clickView.visibility = View.GONE
        checkBox.isChecked = selectedItems.contains(item)
        text.visibility = View.GONE
        underLine.visibility= View.GONE
        imageView.visibility = View.GONE
        
        // Update text based on selection state
        val selectedIndex = selectedItems.indexOf(item)
        // The number shown is the 1-based place in selectedItems. For example, the third item
        // selected shows 3, and unselected items show nothing.
        text.text = if (selectedIndex >= 0) (selectedIndex + 1).toString() else ""
        underLine.text = if (selectedIndex >= 0) (selectedIndex + 1).toString() else ""
        
        // Configure TextView background for multi-select mode
        val background = text.background
        // This assumes the background is a GradientDrawable. Any other drawable makes this cast
        // throw ClassCastException.
        val gradientDrawable = background as GradientDrawable
        gradientDrawable.setStroke(
            QMUIDisplayHelper.dp2px(context, 1), 
            ContextCompat.getColor(
                context,
                config.badgeStrokeColorRes
            )
        )
        text.background = gradientDrawable
        if(item.type == 3){
            imageView.visibility=View.VISIBLE
            // For type 3 the indicator image depends on whether the adapter's selectedPosition
            // matches this item's selectedPosition.
            if(this.selectedPosition == selectedPosition){
                imageView.setImageResource(ColorIds.thirdResId)
            }else{
                imageView.setImageResource(ColorIds.sixthResId)
            }
        }
        
        // Handle different selection modes
        if (config.clickImageToPreview) {
            // Animation mode - direct click on images
            imageSelect.setOnClickListener { view: View? ->
                listener.onImageClick(
                    imageSelect, item
                )
            }
            if (config.showNumber) {
                // Multi-select with underline numbers
                underLine.visibility=View.VISIBLE
                // Click handlers update this row's views directly. Other rows are refreshed only
                // through notifyItemChanged.
                underLine.setOnClickListener { underLineView: View? ->
                    if (selectedItems.contains(item)) {
                        val removedIndex = selectedItems.indexOf(item)
                        // Items after the removed one move up one place, so their rows are
                        // refreshed to redraw their numbers. Removing the 2nd of 4 selections
                        // refreshes the items now at indices 1 and 2.
                        selectedItems.removeAt(removedIndex)
                        // Refresh the items that followed the removed one
                        (removedIndex until selectedItems.size).forEach { i: Int ->
                            notifyItemChanged(
                                positionOf(
                                    selectedItems[i]
                                )
                            )
                        }
                        underLine.text = ""
                    } else if (selectedItems.size < config.maxSelectCount) {
                        // The new item is appended, so its number equals the new size.
                        selectedItems.add(item)
                        underLine.text = selectedItems.size.toString()
                    } else if (config.maxSelectCount == 1) {
                        // With a limit of one, a tap swaps the selection instead of reporting the
                        // limit. selectedItems[0] exists because size is at least the limit here,
                        // and its position is read before clear removes the item.
                        val oldSelectedPosition = positionOf(selectedItems[0])
                        selectedItems.clear()
                        selectedItems.add(item)
                        notifyItemChanged(oldSelectedPosition)
                        underLine.text = selectedItems.size.toString()
                    } else {
                        // This is reached when the limit is above one, or when it is zero or
                        // below, where every new tap lands here.
                        listener.onSelectionLimitReached()
                    }
                }
            } else {
                // Checkbox mode
                checkBox.visibility =View.VISIBLE
                clickView.visibility = View.VISIBLE
                // In checkbox mode, taps go to clickView rather than to the checkbox itself.
                clickView.setOnClickListener { checkBoxView: View? ->
                    if (selectedItems.contains(item)) {
                        val removedIndex = selectedItems.indexOf(item)
                        selectedItems.removeAt(removedIndex)
                        // Refresh the items that followed the removed one
                        (removedIndex until selectedItems.size).forEach { i: Int ->
                            notifyItemChanged(
                                positionOf(
                                    selectedItems[i]
                                )
                            )
                        }
                        checkBox.isChecked = false
                    } else if (selectedItems.size < config.maxSelectCount) {
                        selectedItems.add(item)
                        checkBox.isChecked = true
                    } else if (config.maxSelectCount == 1) {
                        val oldSelectedPosition = positionOf(selectedItems[0])
                        selectedItems.clear()
                        selectedItems.add(item)
                        notifyItemChanged(oldSelectedPosition)
                        checkBox.isChecked = true
                    } else {
                        listener.onSelectionLimitReached()
                    }
                }
            }
        } else {
            // Non-animation mode - standard selection UI
            if (config.showNumber) {
                // Multi-select with underline numbers
                if (selectedItems.contains(item)) {
                    // Without animation, the number badge is shown only for items already
                    // selected.
                    text.visibility =View.VISIBLE
                } else {
                    text.visibility = View.GONE
                }
            } else {
                // Checkbox mode
                checkBox.visibility = View.VISIBLE
            }
            
            // Main image selection handler
            imageSelect.setOnClickListener { view: View? ->
                if (selectedItems.contains(item)) {
                    val removedIndex = selectedItems.indexOf(item)
                    selectedItems.removeAt(removedIndex)
                    // Refresh the items that followed the removed one
                    (removedIndex until selectedItems.size).forEach { i: Int ->
                        notifyItemChanged(
                            positionOf(
                                selectedItems[i]
                            )
                        )
                    }
                    checkBox.isChecked = false
                    text.visibility = View.GONE
                } else if (selectedItems.size < config.maxSelectCount) {
                    selectedItems.add(item)
                    checkBox.isChecked = true
                    // The text is set directly because this handler sends no change notification
                    // for its own row.
                    text.text = selectedItems.size.toString()
                    if (config.showNumber) {
                        text.visibility = View.VISIBLE
                    }
                } else  if (config.maxSelectCount == 1) {
                    val oldSelectedPosition = positionOf(selectedItems[0])
                    selectedItems.clear()
                    selectedItems.add(item)
                    notifyItemChanged(oldSelectedPosition)
                    checkBox.isChecked = true
                    text.text = selectedItems.size.toString()
                    if (config.showNumber) {
                        text.visibility = View.VISIBLE
                    }
                } else {
                    listener.onSelectionLimitReached()
                }
            }
        }
    }
}
