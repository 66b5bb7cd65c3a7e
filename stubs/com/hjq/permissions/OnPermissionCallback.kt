// Replacement for XXPermissions (not served here); see com.hjq.permissions.XXPermissions.
package com.hjq.permissions

interface OnPermissionCallback {
    fun onGranted(permissions: List<String>, allGranted: Boolean)

    fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {}
}
