/*
 * On an accepted click, opens a list dialog of every LiuYaoGuaName title through
 * ToolHomeFragment.showLiuYaoListDialog, with textView's current entry preselected. The throttle
 * matches the other listeners: the last-click time is kept on targetView, and Checkable views
 * always pass. Selections go through a new LiuYaoListSelectListener that wraps the same textView.
 */
package tai.mengzhu.circle.fragment

import ResourceIds.compass.app.util.ext.getLastClickTime
import ResourceIds.compass.app.util.ext.setLastClickTime

import android.view.View
import android.widget.Checkable
import android.widget.TextView

import tai.mengzhu.circle.entity.LiuYaoGuaName

class LiuYaoGuaNameClickListener: View.OnClickListener {
    constructor(targetView: View, interval: Long, fragment: ToolHomeFragment, textView: TextView) {
        this.targetView = targetView
        this.debounceInterval = interval
        this.fragment = fragment
        this.textView = textView
    }
    override fun onClick(view: View) {
        val currentClickTime = System.currentTimeMillis()
        if (currentClickTime - getLastClickTime(targetView) > debounceInterval ||
            targetView is Checkable) {

            setLastClickTime(targetView, currentClickTime)
            // Preselect the first entry whose value appears in the view's text, falling back to QIAN
            var selectedIndex = LiuYaoGuaName.QIAN
            // The scan follows the declaration order of values(), so when several values occur in
            // the text, the earliest declared one wins. Empty text matches nothing and keeps the
            // default.
            for (matchName in LiuYaoGuaName.values()) {
                if (textView.text.contains(matchName.value)) {
                    selectedIndex = matchName
                    break
                }
            }
            // The dialog receives titles, not values, so the preselected entry is given as
            // selectedIndex.title.
            ToolHomeFragment.showLiuYaoListDialog(fragment, textView, LiuYaoGuaName.values().map { it.title },
                selectedIndex.title, false, LiuYaoListSelectListener(textView))
        }
    }
    private lateinit var targetView: View
    private var debounceInterval: Long = 0
    private lateinit var fragment: ToolHomeFragment
    private lateinit var textView: TextView

}
