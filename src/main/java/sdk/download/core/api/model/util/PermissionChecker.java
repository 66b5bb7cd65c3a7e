package sdk.download.core.api.model.util;

import android.text.TextUtils;

import com.ss.android.socialbase.downloader.p.vf;

public class PermissionChecker {
    /** Whether a download of the package asks for its permissions, as the settings switch it. */
    public static boolean checkPermissions(vf settings, String packageName) {
        return settings != null && !TextUtils.isEmpty(packageName)
                && settings.s("check_permissions", false);
    }
}
