/*
 * Debounced click handler that toggles whether the fragment's measured heading is locked. Each
 * toggle updates the lock button label, the status text and a toast. While the azimuth is NaN,
 * toggling is refused and only a toast is shown.
 */
package tai.mengzhu.circle.fragment

import com.djipws.ldown.R
import ResourceIds.compass.app.util.ext.getLastClickTime
import ResourceIds.compass.app.util.ext.setLastClickTime

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import android.widget.Toast

internal class CompassLockClickListener(
    private val target: View,
    private val intervalMillis: Long,
    private val fragment: CompassNFragment,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val currentClickTime = System.currentTimeMillis()
        // Skip repeated clicks within intervalMillis; Checkable views always pass
        if (currentClickTime - getLastClickTime(target) > intervalMillis || target is Checkable) {
            setLastClickTime(target, currentClickTime)
            // With a NaN azimuth the lock flag and both texts stay as they were.
            if (fragment.getAzimuth().isNaN()) {
                Toast.makeText(
                    fragment.requireActivity(),
                    "暂未获取到有效方向",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // The flipped flag chooses all three texts below, so it has to change before they
                // are set.
                fragment.locked = !fragment.locked
                fragment.requireView().findViewById<TextView>(R.id.tv_lock).text =
                    if (fragment.locked) "解除锁定" else "锁定坐向"
                fragment.requireView().findViewById<TextView>(R.id.tv_status).text =
                    if (fragment.locked) "已锁定" else "测量中"
                Toast.makeText(
                    fragment.requireActivity(),
                    if (fragment.locked) "当前坐向已锁定" else "已恢复实时测量",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
