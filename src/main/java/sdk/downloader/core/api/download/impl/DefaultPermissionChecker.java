/*
 * Requests runtime permissions and reports the outcome to one stored callback, and checks
 * permissions held by this process. The activity receives the request result, so it must pass that
 * result on to onRequestPermissionsResult for the callback to fire.
 */
package sdk.downloader.core.api.download.impl;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

import sdk.downloader.core.api.download.config.PermissionChecker;
import sdk.downloader.core.api.download.config.PermissionResultCallback;

/**
 * 权限实现
 */
public class DefaultPermissionChecker
        implements PermissionChecker {

    // 权限回调
    public PermissionResultCallback pendingCallback;

    @Override
    public void requestPermissions(Activity activity, String[] permissions, PermissionResultCallback callback) {
        // Below Android 6.0 permissions are granted at install time, so the callback hears
        // onGranted at once and no request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // 检查版本
            // A new request replaces any callback still waiting, and the field is not cleared
            // after a result.
            pendingCallback = callback;
            activity.requestPermissions(permissions, 1);
        } else if (callback != null) {
            callback.onGranted();
        }
    }

    @Override
    public boolean isPermissionGranted(Context context, String permission) {
        return context != null && permission != null &&
                context.checkPermission(permission, Process.myPid(), Process.myUid()) ==
                        PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result counts and the request code is ignored, so results {GRANTED,
        // DENIED} end in onGranted; an empty array calls nothing.
        if (grantResults.length > 0 && pendingCallback != null) {
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) { // 被拒绝
                pendingCallback.onDenied(permissions[0]);
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) { // 允许
                pendingCallback.onGranted();
            }
        }
    }
}
