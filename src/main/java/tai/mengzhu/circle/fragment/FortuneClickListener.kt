/*
 * Passes throttled clicks to ToolHomeFragment.onFortuneClick. The accepted-click time is read from
 * and written to targetView, and a Checkable targetView lets every click through.
 */
package tai.mengzhu.circle.fragment

import ResourceIds.compass.app.util.ext.getLastClickTime
import ResourceIds.compass.app.util.ext.setLastClickTime

import android.view.View
import android.widget.Checkable

class FortuneClickListener: View.OnClickListener {
    constructor(targetView: View, interval: Long, fragment: ToolHomeFragment) {
        this.targetView = targetView
        this.debounceInterval = interval
        this.fragment = fragment
    }
    /**
     * The clicked view parameter is ignored: throttling always uses targetView, so it tracks that
     * view even when this listener is attached to a different one.
     */
    override fun onClick(view: View) {
        val currentClickTime = System.currentTimeMillis()
        if (currentClickTime - getLastClickTime(targetView) > debounceInterval ||
            targetView is Checkable) {

            setLastClickTime(targetView, currentClickTime)
            ToolHomeFragment.onFortuneClick(fragment)
        }
    }
    private lateinit var targetView: View
    private var debounceInterval: Long = 0
    private lateinit var fragment: ToolHomeFragment

}
