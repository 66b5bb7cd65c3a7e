package app.gallery.picker.adapter

import app.reader.ui.theme.PhotoItem
import app.reader.ui.theme.MediaPickerConfig
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseSelectAdapter(
    val config: MediaPickerConfig,
    val listener: SelectionListener,
    layoutResId: Int
) : BaseQuickAdapter<PhotoItem, BaseViewHolder>(layoutResId), LoadMoreModule {

    /**
     * 已选中的所有item
     */
    val selectedItems = arrayListOf<PhotoItem>()

    /**
     * 当前选中的位置
     */
    var selectedPosition: Int = -1
        set(value) {
            // The setter returns early when the position is unchanged, so assigning the same value
            // triggers no redraw.
            val old = field
            if (value == old) {
                return
            }
            field = value
            // Both the old and the new row are refreshed, so one row loses its selected look and
            // the other gains it.
            notifyItemChanged(old)
            notifyItemChanged(field)
        }

    /**
     * 已选中的数量
     */
    val selectedCount: Int
        get() = selectedItems.size

    /** The row of [item]. */
    fun positionOf(item: PhotoItem): Int = getItemPosition(item)

    init {
        // The selection starts with the config's preselectedItems, so those rows bind as already
        // checked and numbered.
        selectedItems.addAll(config.preselectedItems)
    }

}
