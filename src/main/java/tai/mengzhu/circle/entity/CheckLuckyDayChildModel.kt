/*
 * Serializable tree node carrying a title and a child type string.
 */
package tai.mengzhu.circle.entity

import com.chad.library.adapter.base.entity.node.BaseNode
import java.io.Serializable

class CheckLuckyDayChildModel(var title:String,var childType:String) : BaseNode(),
    Serializable {
    /**
     * Null means the node has no children.
     */
    override val childNode: MutableList<BaseNode>?
        get() = null
}
