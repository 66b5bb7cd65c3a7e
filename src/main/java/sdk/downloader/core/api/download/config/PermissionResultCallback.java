/*
 * Reports the outcome of a permission request: granted as a whole, or the permission that was
 * denied.
 */
package sdk.downloader.core.api.download.config;

public interface PermissionResultCallback {
    void onGranted();

    void onDenied(String permission);
}
