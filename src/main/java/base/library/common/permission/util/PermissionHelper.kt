package base.library.common.permission.util

import android.app.Activity
import app.module.core.helper.permission.PermissionRequester
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import prisaVio.Dxlznu115Dxlznuda2u115.CeeiDCu100CeeiDCubb3u100.BkqdRu10fBkqdRu207u10f.PqbPoVu105PqbPoVu7efu105.PermissionTextFormatter

/** The app's runtime-permission entry: asks for what is missing and reports back through [Callback]. */
object PermissionHelper {

    interface Callback {
        /** Every permission asked for is granted. */
        fun havePermission()

        /** The request ended without them. */
        fun onRelease() {}
    }

    /** Asks for [permissions], explaining [reason] through the app's interceptor; granted ones are not asked again. */
    @JvmStatic
    fun requestPermissions(activity: Activity, reason: String, callback: Callback, vararg permissions: String) {
        if (XXPermissions.isGranted(activity, *permissions)) {
            callback.havePermission()
            return
        }
        val title = PermissionTextFormatter.describePermissions(permissions.toList())
        XXPermissions.with(activity).permission(*permissions).interceptor(PermissionRequester(title, reason)).request(object : OnPermissionCallback {
            override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                if (allGranted) callback.havePermission()
            }

            override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) = callback.onRelease()
        })
    }
}
