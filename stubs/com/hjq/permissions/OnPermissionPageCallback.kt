// Replacement for XXPermissions (not served here); see com.hjq.permissions.XXPermissions.
package com.hjq.permissions

interface OnPermissionPageCallback {
    fun onGranted()

    fun onDenied() {}
}
