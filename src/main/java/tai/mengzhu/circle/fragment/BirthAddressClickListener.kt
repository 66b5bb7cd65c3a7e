/*
 * Calls ToolHomeFragment.onBirthAddressClick at most once per debounceInterval for targetView,
 * with no limit when the view is Checkable. An accepted click stores its time on targetView before
 * the fragment callback runs.
 */
package tai.mengzhu.circle.fragment

import ResourceIds.compass.app.util.ext.getLastClickTime
import ResourceIds.compass.app.util.ext.setLastClickTime

import android.view.View
import android.widget.Checkable

class BirthAddressClickListener: View.OnClickListener {
    constructor(targetView: View, interval: Long, fragment: ToolHomeFragment) {
        this.targetView = targetView
        this.debounceInterval = interval
        this.fragment = fragment
    }
    override fun onClick(view: View) {
        val currentClickTime = System.currentTimeMillis()
        if (currentClickTime - getLastClickTime(targetView) > debounceInterval ||
            targetView is Checkable) {

            setLastClickTime(targetView, currentClickTime)
            ToolHomeFragment.onBirthAddressClick(fragment)
        }
    }
    private lateinit var targetView: View
    /**
     * This value is in milliseconds because it is compared with differences of
     * System.currentTimeMillis values.
     */
    private var debounceInterval: Long = 0
    private lateinit var fragment: ToolHomeFragment
}
