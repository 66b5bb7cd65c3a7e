// Replacement for XXPermissions (not served here); see com.hjq.permissions.XXPermissions.
package com.hjq.permissions

import android.app.Activity

/** Hooks around a request; the defaults ask the system and hand the outcome to the callback. */
interface IPermissionInterceptor {
    fun requestPermissions(activity: Activity, allPermissions: List<String>, callback: OnPermissionCallback?) =
        PermissionFragment.launch(activity, ArrayList(allPermissions), this, callback)

    fun onPermissionsGranted(
        activity: Activity, allPermissions: List<String>, grantedPermissions: List<String>, allGranted: Boolean,
        callback: OnPermissionCallback?
    ) {
        callback?.onGranted(grantedPermissions, allGranted)
    }

    fun onPermissionsDenied(
        activity: Activity, allPermissions: List<String>, deniedPermissions: List<String>, doNotAskAgain: Boolean,
        callback: OnPermissionCallback?
    ) {
        callback?.onDenied(deniedPermissions, doNotAskAgain)
    }

    fun onRequestFinished(activity: Activity, allPermissions: List<String>, shouldRequest: Boolean, callback: OnPermissionCallback?) {}
}
