/*
 * Click handler that refreshes the fragment's birth info and drops repeat clicks that come within
 * intervalMillis of the last accepted one. The last-click timestamp is stored per view through
 * getLastClickTime and setLastClickTime.
 */
package tai.mengzhu.circle.fragment

import ResourceIds.compass.app.util.ext.getLastClickTime
import ResourceIds.compass.app.util.ext.setLastClickTime

import android.view.View
import android.widget.Checkable
import android.widget.TextView

class BirthRefreshClickListener(private val targetView: View, private val intervalMillis: Long, private val fragment: ToolHomeFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val now = System.currentTimeMillis()
        val last = getLastClickTime(targetView)
        // Checkable views skip the throttle. With intervalMillis 500, a click 300 ms after the
        // last accepted one is dropped.
        if (now - last > intervalMillis || targetView is Checkable) {
            setLastClickTime(targetView, now)
            val v = targetView as TextView
            ToolHomeFragment.refreshBirthInfo(this.fragment)
        }
    }
}
