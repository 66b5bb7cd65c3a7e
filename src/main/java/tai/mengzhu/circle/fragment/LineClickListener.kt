/*
 * Click handler that opens an option picker listing every LiuYaoYaoType title for a line view,
 * with the line's current type preselected. The chosen title is mapped back to a type, and that
 * type's value is written into the line view. Clicks are throttled per view.
 */
package tai.mengzhu.circle.fragment

import ResourceIds.compass.app.util.ext.getLastClickTime
import ResourceIds.compass.app.util.ext.setLastClickTime

import android.view.View
import android.widget.Checkable

import tai.mengzhu.circle.entity.LiuYaoYaoType
import tai.mengzhu.circle.view.LiuYaoLineSelectView

class LineClickListener(private val targetView: View, private val intervalMillis: Long, private val lineView: LiuYaoLineSelectView, private val fragment: ToolHomeFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val now = System.currentTimeMillis()
        val last = getLastClickTime(targetView)
        // With intervalMillis 500, a second tap 200 ms after an accepted one does nothing.
        // Checkable views are never throttled.
        if (now - last > intervalMillis || targetView is Checkable) {
            setLastClickTime(targetView, now)
            val lv = targetView as LiuYaoLineSelectView
            // Turns the line's stored value into its title so the picker opens on the current
            // type.
            val selectedTitle = LiuYaoYaoType.fromValue(lineView.value).title
            val items = LiuYaoYaoType.values().map { it.title }
            ToolHomeFragment.showOptionPicker(this.fragment, lineView, items, selectedTitle, true) {
                // Items come from the same values list, so a match exists. If two types share a
                // title, the first one wins.
                val type = LiuYaoYaoType.values().first { t -> t.title == it }
                lineView.setValue(type.value)
            }
        }
    }
}
