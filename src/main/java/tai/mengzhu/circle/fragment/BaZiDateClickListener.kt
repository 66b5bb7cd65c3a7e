/*
 * Throttles clicks so that only accepted ones call ToolHomeFragment.onBaZiDateClick with the
 * stored fragment. The gate reads and writes a last-click time kept for targetView. Views that are
 * Checkable skip the interval, so every click on them is forwarded.
 */
package tai.mengzhu.circle.fragment

import ResourceIds.compass.app.util.ext.getLastClickTime
import ResourceIds.compass.app.util.ext.setLastClickTime

import android.view.View
import android.widget.Checkable

class BaZiDateClickListener: View.OnClickListener {
    constructor(targetView: View, interval: Long, fragment: ToolHomeFragment) {
        this.targetView = targetView
        this.debounceInterval = interval
        this.fragment = fragment
    }
    override fun onClick(view: View) {
        val currentClickTime = System.currentTimeMillis()
        // The comparison is strictly greater: with an interval of 500, a last click at 1000 and a
        // new click at 1500, the click is dropped, while a click at 1501 passes.
        if (currentClickTime - getLastClickTime(targetView) > debounceInterval ||
            targetView is Checkable) {

            setLastClickTime(targetView, currentClickTime)
            ToolHomeFragment.onBaZiDateClick(fragment)
        }
    }
    private lateinit var targetView: View
    private var debounceInterval: Long = 0
    private lateinit var fragment: ToolHomeFragment
}
