/*
 * Launches LunarDayActivity with the fragment's app context, at most once per debounceInterval for
 * targetView. Checkable views are never throttled, and each accepted click records its time before
 * the activity start.
 */
package tai.mengzhu.circle.fragment

import ResourceIds.compass.app.util.ext.getLastClickTime
import ResourceIds.compass.app.util.ext.setLastClickTime

import android.view.View
import android.widget.Checkable

import tai.mengzhu.circle.activty.LunarDayActivity

class LunarDayClickListener: View.OnClickListener {
    constructor(targetView: View, interval: Long, fragment: ToolHomeFragment) {
        this.targetView = targetView
        this.debounceInterval = interval
        this.fragment = fragment
    }
    override fun onClick(view: View) {
        val currentClickTime = System.currentTimeMillis()
        // A negative elapsed time, for example after the system clock moves backwards, fails the
        // check, so clicks are dropped until the clock passes the stored time plus the interval.
        if (currentClickTime - getLastClickTime(targetView) > debounceInterval ||
            targetView is Checkable) {

            setLastClickTime(targetView, currentClickTime)
            LunarDayActivity.start(ToolHomeFragment.getAppContext(fragment))
        }
    }
    private lateinit var targetView: View
    private var debounceInterval: Long = 0
    private lateinit var fragment: ToolHomeFragment

}
