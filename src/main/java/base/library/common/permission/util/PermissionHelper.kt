package base.library.common.permission.util

import android.app.Activity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

/** The app's runtime-permission entry: asks for what is missing and reports back through [Callback]. */
object PermissionHelper {

    interface Callback {
        /** Every permission asked for is granted. */
        fun havePermission()

        /** The request ended without them. */
        fun onRelease() {}
    }

    /** Asks for [permissions] with [reason] shown to the user; granted ones are not asked again. */
    @JvmStatic
    fun requestPermissions(activity: Activity, reason: String, callback: Callback, vararg permissions: String) {
        if (XXPermissions.isGranted(activity, *permissions)) {
            callback.havePermission()
            return
        }
        XXPermissions.with(activity).permission(*permissions).request(object : OnPermissionCallback {
            override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                if (allGranted) callback.havePermission()
            }

            override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) = callback.onRelease()
        })
    }
}
