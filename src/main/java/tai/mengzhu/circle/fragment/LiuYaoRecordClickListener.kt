/*
 * Opens LiuYaoRecordActivity with the context from ToolHomeFragment.getAppContext when a click on
 * targetView passes the throttle. A click passes when more than debounceInterval milliseconds have
 * passed since the last accepted click, or when targetView is Checkable.
 */
package tai.mengzhu.circle.fragment

import ResourceIds.compass.app.util.ext.getLastClickTime
import ResourceIds.compass.app.util.ext.setLastClickTime

import android.view.View
import android.widget.Checkable

import tai.mengzhu.circle.activity.LiuYaoRecordActivity

class LiuYaoRecordClickListener: View.OnClickListener {
    constructor(targetView: View, interval: Long, fragment: ToolHomeFragment) {
        this.targetView = targetView
        this.debounceInterval = interval
        this.fragment = fragment
    }
    override fun onClick(view: View) {
        val currentClickTime = System.currentTimeMillis()
        // The stored time is updated only on accepted clicks, so a burst of rapid clicks is
        // measured from the first accepted click.
        if (currentClickTime - getLastClickTime(targetView) > debounceInterval ||
            targetView is Checkable) {

            setLastClickTime(targetView, currentClickTime)
            LiuYaoRecordActivity.start(ToolHomeFragment.getAppContext(fragment))
        }
    }
    private lateinit var targetView: View
    private var debounceInterval: Long = 0
    private lateinit var fragment: ToolHomeFragment

}
