package ResourceIds.app.ui.adapter

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** Base of the app's list adapters: BRVAH's adapter with a selected row. */
abstract class ItemAdapterBase<T, VH : BaseViewHolder>(@LayoutRes layoutResId: Int) :
    BaseQuickAdapter<T, VH>(layoutResId) {

    /** The highlighted row, -1 for none. */
    var selectedPosition: Int = -1

    fun isSelected(position: Int): Boolean = position == selectedPosition
}
