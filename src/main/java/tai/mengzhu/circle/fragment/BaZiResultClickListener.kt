/*
 * Forwards throttled clicks to ToolHomeFragment.onBaZiResultClick. The last-click time is kept per
 * targetView and shared through getLastClickTime and setLastClickTime. It is compared against
 * debounceInterval, except when targetView is Checkable.
 */
package tai.mengzhu.circle.fragment

import ResourceIds.compass.app.util.ext.getLastClickTime
import ResourceIds.compass.app.util.ext.setLastClickTime

import android.view.View
import android.widget.Checkable

class BaZiResultClickListener: View.OnClickListener {
    constructor(targetView: View, interval: Long, fragment: ToolHomeFragment) {
        this.targetView = targetView
        this.debounceInterval = interval
        this.fragment = fragment
    }
    override fun onClick(view: View) {
        val currentClickTime = System.currentTimeMillis()
        if (currentClickTime - getLastClickTime(targetView) > debounceInterval ||
            targetView is Checkable) {

            // The timestamp is saved before the action runs, so a repeat click within the interval
            // is dropped even if the action throws.
            setLastClickTime(targetView, currentClickTime)
            ToolHomeFragment.onBaZiResultClick(fragment)
        }
    }
    private lateinit var targetView: View
    private var debounceInterval: Long = 0
    private lateinit var fragment: ToolHomeFragment
}
