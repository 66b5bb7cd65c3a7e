/*
 * Intercepts permission requests made through XXPermissions. Before an ordinary runtime request it
 * can show an explanation popup at the top of the screen, and before special permissions it shows
 * a dialog. requestPermissions splits the list into special and common permissions. When no
 * special one is missing, it requests the denied ones through requestPermissionsDelayed; otherwise
 * the dialog's confirm action requests the special ones first and then the common ones.
 * isRequesting, permissionTitle and one lazily built popup are shared across these steps, and
 * onRequestFinished clears the flag and hides the popup. A permanent denial leads to a retry
 * dialog that opens the settings page, which can repeat until the user grants or cancels.
 */
package app.module.core.helper.permission

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import com.hjq.permissions.PermissionFragment

import prisaVio.Dxlznu115Dxlznuda2u115.CeeiDCu100CeeiDCubb3u100.DrawableIds
import prisaVio.Dxlznu115Dxlznuda2u115.CeeiDCu100CeeiDCubb3u100.LayoutIds
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionPageCallback
import com.hjq.permissions.XXPermissions
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import prisaVio.Dxlznu115Dxlznuda2u115.CeeiDCu100CeeiDCubb3u100.BkqdRu10fBkqdRu207u10f.PqbPoVu105PqbPoVu7efu105.PermissionTextFormatter

/**
 * permissionTitle is a var because requestPermissions and onPermissionsDenied rewrite it from the
 * denied permissions before any dialog or popup reads it; content stays fixed and is used as body
 * text everywhere.
 */
class PermissionRequester(
    private var permissionTitle: String,
    private val content: String
) : IPermissionInterceptor {
    /**
     * Built on the first showPopup and reused afterwards; while it is still null, hidePopup does
     * nothing.
     */
    private var permissionPopup: PopupWindow? = null
    /**
     * Bound to the main looper, so the delayed popup always runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var isRequesting = false

    companion object {
        /**
         * Reports every special permission as denied with doNotAskAgain false, so the common
         * permissions are never requested on this path.
         */
        private fun cancelSpecialPermission(
            callback: OnPermissionCallback?,
            listSpecialPermission: ArrayList<String>,
            dialog: QMUIDialog,
            which: Int
        ) {
            dialog.dismiss()
            callback?.onDenied(listSpecialPermission, false)
        }

        /**
         * Chains two stages: only when every special permission comes back granted and common ones
         * exist does it go on to request those, so the caller's callback hears once, after the
         * second stage; a partial grant, or no common permissions, passes the first result
         * straight through.
         */
        private fun requestSpecialPermissions(
            activity: Activity,
            listSpecialPermission: ArrayList<String>,
            requester: PermissionRequester,
            listCommonPermission: ArrayList<String>,
            callback: OnPermissionCallback?,
            dialog: QMUIDialog,
            which: Int
        ) {
            dialog.dismiss()
            PermissionFragment.launch(
                activity,
                listSpecialPermission,
                requester,
                object : OnPermissionCallback {
                    override fun onGranted(grantedPermissions: List<String>, allGranted: Boolean) {
                        if (allGranted && listCommonPermission.isNotEmpty()) {
                            requester.requestPermissionsDelayed(activity, listCommonPermission, callback)
                        } else {
                            callback?.onGranted(grantedPermissions, allGranted)
                        }
                    }

                    override fun onDenied(deniedPermissions: List<String>, doNotAskAgain: Boolean) {
                        callback?.onDenied(deniedPermissions, doNotAskAgain)
                    }
                }
            )
        }

        /**
         * Runs 300 ms after the request starts; it skips the popup when the caller asked for none
         * or the activity is finishing or destroyed by then.
         */
        private fun showPopupIfActive(requesting: Boolean, activity: Activity, requester: PermissionRequester) {
            if (!requesting) {
                return
            }
            if (!activity.isFinishing && !activity.isDestroyed) {
                // The decor view serves as both the inflation parent and the popup's anchor.
                val decorView = activity.window.decorView as ViewGroup
                requester.showPopup(activity, decorView)
            }
        }

        /**
         * Opens the settings page for the denied permissions only. A full grant there hides the
         * popup and reports all of allPermissions as granted.
         */
        private fun requestDeniedFromSettings(
            activity: Activity,
            deniedPermissions: List<String>,
            requester: PermissionRequester,
            callback: OnPermissionCallback?,
            allPermissions: List<String>,
            dialog: QMUIDialog,
            which: Int
        ) {
            dialog.dismiss()
            XXPermissions.startPermissionActivity(
                activity,
                deniedPermissions,
                object : OnPermissionPageCallback {
                    override fun onGranted() {
                        requester.hidePopup()
                        callback?.onGranted(allPermissions, true)
                    }

                    override fun onDenied() {
                        // Recomputed against allPermissions, e.g. asking for A, B and C and
                        // returning with only C still off gives [C], so the next retry dialog
                        // targets just C.
                        val denied = XXPermissions.getDenied(activity, allPermissions)
                        requester.showRetryDialog(activity, allPermissions, denied, callback)
                    }
                }
            )
        }

        /**
         * Hides the popup and closes the dialog without calling the callback, which already
         * received onDenied in onPermissionsDenied.
         */
        private fun cancelRetry(
            requester: PermissionRequester,
            dialog: QMUIDialog,
            which: Int
        ) {
            requester.hidePopup()
            dialog.dismiss()
        }
    }

    // Before Android 11 the all-files access permission is handled like a special permission.
    fun isManageStorageSkipped(permission: String): Boolean {
        // Below API 30 this puts the permission into the special list in requestPermissions, but
        // it never counts as missing there.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.R &&
            TextUtils.equals("android.permission.MANAGE_EXTERNAL_STORAGE", permission)
    }

    override fun onRequestFinished(activity: Activity, allPermissions: List<String>, shouldRequest: Boolean, callback: OnPermissionCallback?) {
        isRequesting = false
        hidePopup()
    }

    override fun onPermissionsDenied(
        activity: Activity,
        allPermissions: List<String>,
        deniedPermissions: List<String>,
        doNotAskAgain: Boolean,
        callback: OnPermissionCallback?
    ) {
        // The callback hears the denial first; the retry dialog or toast follows. The title is
        // rebuilt from the denied subset only, so the retry dialog names just those.
        callback?.onDenied(deniedPermissions, doNotAskAgain)
        if (doNotAskAgain) {
            permissionTitle = PermissionTextFormatter.describePermissions(deniedPermissions.toMutableList())
            showRetryDialog(activity, allPermissions, deniedPermissions, callback)
        } else {
            // A denial that can still be asked again only gets this short toast; no retry is
            // offered.
            val toast = Toast.makeText(activity, "未授予权限，会导致功能无法使用", Toast.LENGTH_SHORT)
            toast.show()
        }
    }

    override fun onPermissionsGranted(
        activity: Activity,
        allPermissions: List<String>,
        grantedPermissions: List<String>,
        allGranted: Boolean,
        callback: OnPermissionCallback?
    ) {
        callback?.onGranted(grantedPermissions, allGranted)
    }

    override fun requestPermissions(activity: Activity, allPermissions: List<String>, callback: OnPermissionCallback?) {
        isRequesting = true
        // Computed once, before any dialog; it drives the title and is also the list requested
        // when no special permission is missing.
        val deniedPermissions = XXPermissions.getDenied(activity, allPermissions)
        // Only portrait requests on the direct path get the popup; the chained path through
        // requestSpecialPermissions uses the default and shows it in any orientation.
        val isPortrait = activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        permissionTitle = PermissionTextFormatter.describePermissions(deniedPermissions.toMutableList())
        // False once an ungranted special permission is found: the special-permission dialog then
        // comes first. In landscape the request goes on without the explanation popup.
        var allPreGranted = true
        val listSpecialPermission = ArrayList<String>()
        val listCommonPermission = ArrayList<String>()
        for (p in allPermissions) {
            if (XXPermissions.isSpecial(p) || isManageStorageSkipped(p)) {
                listSpecialPermission.add(p)
            } else {
                listCommonPermission.add(p)
            }
            // Every permission is classified, so the common ones are requested once the special
            // ones are granted.
            if (XXPermissions.isSpecial(p) && !XXPermissions.isGranted(activity, p) && !isManageStorageSkipped(p)) {
                allPreGranted = false
            }
        }
        when {
            // isRequesting is true here, so in portrait the explanation popup is scheduled for this request.
            allPreGranted -> requestPermissionsDelayed(activity, ArrayList(deniedPermissions), callback, isRequesting && isPortrait)
            listSpecialPermission.isNotEmpty() -> {
                val b = QMUIDialog.MessageDialogBuilder(activity)
                // Not cancelable, so back or an outside touch cannot dismiss it and the user must
                // pick one of the two actions.
                b.setCancelable(false)
                b.setTitle(permissionTitle)
                b.setMessage(content)
                b.addAction("取消") { dialog: QMUIDialog, which: Int ->
                    cancelSpecialPermission(callback, listSpecialPermission, dialog, which)
                }
                b.addAction("授权") { dialog: QMUIDialog, which: Int ->
                    requestSpecialPermissions(activity, listSpecialPermission, this, listCommonPermission, callback, dialog, which)
                }
                val dialog = b
                dialog.show()
            }
        }
    }

    /**
     * Despite the name, the system request launches at once; only the explanation popup waits 300
     * ms. This instance is passed as the interceptor, so the grant and denial hooks above handle
     * the result.
     */
    fun requestPermissionsDelayed(
        activity: Activity,
        listCommonPermission: ArrayList<String>,
        callback: OnPermissionCallback?,
        shouldShowPopup: Boolean = true
    ) {
        val requester = this
        PermissionFragment.launch(
            activity,
            listCommonPermission,
            requester,
            callback
        )
        // The explanation popup appears shortly after the system request has started.
        handler.postDelayed({
            showPopupIfActive(shouldShowPopup, activity, requester)
        }, 300)
    }

    fun showPopup(activity: Activity, decorView: ViewGroup) {
        if (permissionPopup == null) {
            // Inflated with attachToRoot false: the decor view supplies layout params, but the
            // popup owns the view.
            val inflate = LayoutInflater.from(activity).inflate(LayoutIds.secondResId, decorView, false)
            permissionPopup = PopupWindow(activity).also {
                it.contentView = inflate
                it.width = ViewGroup.LayoutParams.MATCH_PARENT
                it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                it.animationStyle = android.R.style.Animation_Dialog
                it.isTouchable = true
                it.isOutsideTouchable = true
                // The transparent background, together with outside touch, lets a tap outside the
                // popup close it without any visible frame.
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
        // Both texts are set on every show because permissionTitle changes between requests while
        // the popup is reused.
        permissionPopup!!.contentView.findViewById<TextView>(((DrawableIds.twentyFourthResId))).text = permissionTitle
        permissionPopup!!.contentView.findViewById<TextView>((DrawableIds.tenthResId)).text = content
        // Pinned to the top edge at full width, above the system permission prompt.
        permissionPopup!!.showAtLocation(decorView, Gravity.TOP, 0, 0)
    }

    /**
     * Ends every request path, so it must tolerate a popup that was never built or is already
     * hidden.
     */
    fun hidePopup() {
        val popup = permissionPopup ?: return
        if (!popup.isShowing) {
            return
        }
        popup.dismiss()
    }

    fun showRetryDialog(
        activity: Activity?,
        allPermissions: List<String>,
        deniedPermissions: List<String>,
        callback: OnPermissionCallback?
    ) {
        // After returning from settings the activity may be gone; it then returns silently,
        // without notifying the callback.
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            return
        }
        val builder = QMUIDialog.MessageDialogBuilder(activity)
        builder.setCancelable(false)
        builder.setTitle(permissionTitle)
        // A fixed notice is prefixed to content, separated by a blank line.
        builder.setMessage("获取失败或被禁止，请手动授予权限。\n\n$content")
        builder.addAction("取消") { dialog: QMUIDialog, which: Int ->
            cancelRetry(this, dialog, which)
        }
        // Settings are opened for the denied permissions only, while allPermissions is kept so a
        // later grant reports the full original list.
        builder.addAction("前往授权") { dialog: QMUIDialog, which: Int ->
            requestDeniedFromSettings(activity, deniedPermissions, this, callback, allPermissions, dialog, which)
        }
        val dialog = builder
        dialog.show()
    }
}
