/*
 * Same forwarding as PerformClickListener: after the debounce, a tap on this target calls
 * performClick on the fragment's tv_location view. This lets one more control share that view's
 * click behaviour.
 */
package tai.mengzhu.circle.fragment

import com.djipws.ldown.R
import ResourceIds.compass.app.util.ext.getLastClickTime
import ResourceIds.compass.app.util.ext.setLastClickTime

import android.view.View
import android.widget.Checkable
import android.widget.TextView

internal class PerformClickListener2(
    private val target: View,
    private val intervalMillis: Long,
    private val fragment: CompassNFragment,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val currentClickTime = System.currentTimeMillis()
        // Skip repeated clicks within intervalMillis; Checkable views always pass
        if (currentClickTime - getLastClickTime(target) > intervalMillis || target is Checkable) {
            // The stored time is keyed by this target. Taps here are throttled by their own
            // record, apart from any record kept for tv_location.
            setLastClickTime(target, currentClickTime)
            fragment.requireView().findViewById<TextView>(R.id.tv_location).performClick()
        }
    }
}
