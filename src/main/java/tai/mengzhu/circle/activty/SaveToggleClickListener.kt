/*
 * Toggles the record's saved state on click. It removes the record when it is already saved and
 * saves it otherwise, ignoring repeat clicks within interval milliseconds.
 */
package tai.mengzhu.circle.activty

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import ResourceIds.compass.app.util.ext.lastClickTime

class SaveToggleClickListener(
    val target: View,
    val interval: Long,
    val activity: BaZiResultActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        if (now - target.lastClickTime > interval || target is Checkable) {
            target.lastClickTime = now
            // Throws ClassCastException if the target is not a TextView.
            target as TextView
            if (activity.saved) activity.removeRecord() else activity.callSaveRecord()
        }
    }
}
