// Replacement for XXPermissions (not served here): runtime permission requests over the platform's permission API,
// with the interceptor hooks the app's code implements. Written from the app's calls.
package com.hjq.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class XXPermissions private constructor(private val activity: Activity) {

    private val permissions = ArrayList<String>()
    private var interceptor: IPermissionInterceptor = object : IPermissionInterceptor {}

    fun permission(vararg permissions: String) = apply { this.permissions.addAll(permissions) }

    fun interceptor(interceptor: IPermissionInterceptor) = apply { this.interceptor = interceptor }

    /** Asks for the permissions not granted yet; [callback] hears the outcome through the interceptor. */
    fun request(callback: OnPermissionCallback?) {
        if (getDenied(activity, permissions).isEmpty()) {
            interceptor.onPermissionsGranted(activity, permissions, permissions, true, callback)
            interceptor.onRequestFinished(activity, permissions, false, callback)
            return
        }
        interceptor.requestPermissions(activity, permissions, callback)
    }

    companion object {
        /** Permissions granted on a settings page rather than through the runtime dialog. */
        private val special = setOf(
            Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.WRITE_SETTINGS,
            Manifest.permission.REQUEST_INSTALL_PACKAGES, "android.permission.MANAGE_EXTERNAL_STORAGE",
            "android.permission.SCHEDULE_EXACT_ALARM", "android.permission.PACKAGE_USAGE_STATS"
        )

        @JvmStatic
        fun with(activity: Activity) = XXPermissions(activity)

        @JvmStatic
        fun isGranted(context: Context, vararg permissions: String): Boolean = getDenied(context, permissions.toList()).isEmpty()

        @JvmStatic
        fun isGranted(context: Context, permission: String): Boolean =
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

        @JvmStatic
        fun getDenied(context: Context, permissions: List<String>): List<String> =
            permissions.filter { !isGranted(context, it) }

        @JvmStatic
        fun isSpecial(permission: String): Boolean = permission in special

        /** Opens the app's settings page; [callback] hears whether the permissions are granted on return. */
        @JvmStatic
        fun startPermissionActivity(activity: Activity, permissions: List<String>, callback: OnPermissionPageCallback?) =
            PermissionFragment.launchSettings(activity, ArrayList(permissions), callback)
    }
}
