package sdk.downloader.core.api.download.config;

import android.app.Activity;
import android.content.Context;

/** Asks for and checks the runtime permissions that downloads need. */
public interface PermissionChecker {
    void requestPermissions(Activity activity, String[] permissions, PermissionResultCallback callback);

    boolean isPermissionGranted(Context context, String permission);

    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);
}
