/*
 * Adapter for a tree of lucky-day check nodes. A title provider draws CheckLuckyDayTypeModel rows
 * full-span and a child provider draws the rest, while getItemType maps each node's class to a
 * view type number.
 */
package ResourceIds.app.ui.adapter

import ResourceIds.app.core.adapter.provider.LuckyDayChildProvider
import ResourceIds.app.core.adapter.provider.LuckyDayTitleProvider
import tai.mengzhu.circle.entity.CheckLuckyDayChildModel
import tai.mengzhu.circle.entity.CheckLuckyDayTypeModel
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode

class LuckyDayItemTypeResolver : BaseNodeAdapter() {
    init {
        // Added as a full-span provider, so title rows take the whole row width when the list uses
        // a grid layout.
        addFullSpanNodeProvider(LuckyDayTitleProvider())
        addNodeProvider(LuckyDayChildProvider())
    }

    /**
     * Returns 0 for type models, 1 for child models and -1 for any other node; a position outside
     * data throws.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return when (data[position]) {
            is CheckLuckyDayTypeModel -> 0
            is CheckLuckyDayChildModel -> 1
            else -> -1
        }
    }

    /** A click a provider hands on: handled as a tap on that row. */
    fun onItemClick(position: Int) {
        // Does nothing if the adapter is not attached to a RecyclerView or no holder is laid out
        // at that position.
        val row = recyclerViewOrNull?.findViewHolderForLayoutPosition(position)?.itemView ?: return
        setOnItemClick(row, position)
    }
}
