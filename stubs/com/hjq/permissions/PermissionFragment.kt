// Replacement for XXPermissions (not served here); see com.hjq.permissions.XXPermissions.
package com.hjq.permissions

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** A view-less fragment that runs one system permission request (or one trip to the settings page). */
class PermissionFragment : Fragment() {

    private var permissions: ArrayList<String> = ArrayList()
    private var interceptor: IPermissionInterceptor? = null
    private var callback: OnPermissionCallback? = null
    private var pageCallback: OnPermissionPageCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (pageCallback != null) {
            // This stub opens the app details page whatever the permissions are; XXPermissions
            // opens a page that matches them, such as the overlay settings for
            // SYSTEM_ALERT_WINDOW.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + requireContext().packageName))
            @Suppress("DEPRECATION")
            startActivityForResult(intent, REQUEST_CODE)
        } else {
            // Special permissions go to the runtime dialog here too, which does not grant them;
            // XXPermissions sends them to their own settings pages instead.
            @Suppress("DEPRECATION")
            requestPermissions(permissions.toTypedArray(), REQUEST_CODE)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val activity = requireActivity()
        val all = this.permissions
        val denied = XXPermissions.getDenied(activity, all)
        val granted = all.filter { it !in denied }
        val chain = interceptor ?: object : IPermissionInterceptor {}
        detach(activity)
        if (denied.isEmpty()) {
            chain.onPermissionsGranted(activity, all, granted, true, callback)
        } else {
            if (granted.isNotEmpty()) chain.onPermissionsGranted(activity, all, granted, false, callback)
            val doNotAskAgain = denied.none { shouldShowRequestPermissionRationale(it) }
            chain.onPermissionsDenied(activity, all, denied, doNotAskAgain, callback)
        }
        chain.onRequestFinished(activity, all, false, callback)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val activity = requireActivity()
        detach(activity)
        if (XXPermissions.getDenied(activity, permissions).isEmpty()) pageCallback?.onGranted() else pageCallback?.onDenied()
    }

    private fun detach(activity: Activity) {
        (activity as FragmentActivity).supportFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    companion object {
        private const val REQUEST_CODE = 1024

        /** Asks the system for [permissions]; the outcome goes through [interceptor] to [callback]. */
        @JvmStatic
        fun launch(activity: Activity, permissions: ArrayList<String>, interceptor: IPermissionInterceptor?, callback: OnPermissionCallback?) {
            val fragment = PermissionFragment()
            fragment.permissions = permissions
            fragment.interceptor = interceptor
            fragment.callback = callback
            add(activity, fragment)
        }

        internal fun launchSettings(activity: Activity, permissions: ArrayList<String>, callback: OnPermissionPageCallback?) {
            val fragment = PermissionFragment()
            fragment.permissions = permissions
            fragment.pageCallback = callback
            add(activity, fragment)
        }

        private fun add(activity: Activity, fragment: PermissionFragment) {
            (activity as FragmentActivity).supportFragmentManager.beginTransaction().add(fragment, null).commitAllowingStateLoss()
        }
    }
}
