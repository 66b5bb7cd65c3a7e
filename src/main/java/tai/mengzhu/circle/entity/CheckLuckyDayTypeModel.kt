/*
 * Expandable tree node with a title, an image resource id and the child list it expands to.
 */
package tai.mengzhu.circle.entity

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

class CheckLuckyDayTypeModel(
    override val childNode: MutableList<BaseNode>?,
    var title:String,var imageRes:Int) : BaseExpandNode() {
}
