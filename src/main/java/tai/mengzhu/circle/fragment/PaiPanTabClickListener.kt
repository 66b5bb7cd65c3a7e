/*
 * Forwards throttled clicks to ToolHomeFragment.togglePaiPanTab with the stored fragment and true.
 * Accepted clicks store their time on targetView before the toggle runs, and a Checkable
 * targetView lets every click through.
 */
package tai.mengzhu.circle.fragment

import ResourceIds.compass.app.util.ext.getLastClickTime
import ResourceIds.compass.app.util.ext.setLastClickTime

import android.view.View
import android.widget.Checkable

class PaiPanTabClickListener: View.OnClickListener {
    constructor(targetView: View, interval: Long, fragment: ToolHomeFragment) {
        this.targetView = targetView
        this.debounceInterval = interval
        this.fragment = fragment
    }
    override fun onClick(view: View) {
        val currentClickTime = System.currentTimeMillis()
        if (currentClickTime - getLastClickTime(targetView) > debounceInterval ||
            targetView is Checkable) {

            // Saving the time before the toggle means a second tap within the interval cannot
            // toggle again.
            setLastClickTime(targetView, currentClickTime)
            ToolHomeFragment.togglePaiPanTab(fragment, true)

        }
    }
    private lateinit var targetView: View
    private var debounceInterval: Long = 0
    private lateinit var fragment: ToolHomeFragment

}
