/*
 * Debounced click handler that opens CompassRecordActivity from the fragment's context. Taps on
 * the same target closer together than intervalMillis are ignored unless the target is Checkable.
 */
package tai.mengzhu.circle.fragment

import ResourceIds.compass.app.util.ext.getLastClickTime
import ResourceIds.compass.app.util.ext.setLastClickTime

import android.view.View
import android.widget.Checkable

import tai.mengzhu.circle.activty.CompassRecordActivity

internal class CompassRecordClickListener(
    private val target: View,
    private val intervalMillis: Long,
    private val fragment: CompassNFragment,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val currentClickTime = System.currentTimeMillis()
        // Skip repeated clicks within intervalMillis; Checkable views always pass
        if (currentClickTime - getLastClickTime(target) > intervalMillis || target is Checkable) {
            setLastClickTime(target, currentClickTime)
            // The activity is started only after the timestamp is stored. A fast double tap
            // therefore starts it once, not twice.
            CompassRecordActivity.start(fragment.context())
        }
    }
}
