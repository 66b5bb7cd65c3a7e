/*
 * Click handler that first applies a time-based debounce. It then asks the host activity for fine
 * and coarse location permissions, showing a rationale message, and passes the outcome to a
 * LocationPermissionCallback bound to the fragment.
 */
package tai.mengzhu.circle.fragment

import ResourceIds.compass.app.util.ext.getLastClickTime
import ResourceIds.compass.app.util.ext.setLastClickTime

import android.Manifest
import android.view.View
import android.widget.Checkable

import base.library.common.permission.util.PermissionHelper

internal class CompassLocationClickListener(
    private val target: View,
    private val intervalMillis: Long,
    private val fragment: CompassNFragment,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val currentClickTime = System.currentTimeMillis()
        // Skip repeated clicks within intervalMillis; Checkable views always pass
        if (currentClickTime - getLastClickTime(target) > intervalMillis || target is Checkable) {
            // The time is stored before the permission request. A second tap while the request is
            // still pending therefore falls inside the interval and is ignored.
            setLastClickTime(target, currentClickTime)
            PermissionHelper.requestPermissions(
                fragment.getHostActivity(),
                "用于获取您当前位置，展示经纬度、海拔高度信息。",
                LocationPermissionCallback(fragment),
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        }
    }
}
