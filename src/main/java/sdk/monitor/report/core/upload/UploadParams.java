package sdk.monitor.report.core.upload;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** What every upload carries about the app, and the keys uploads are cached under. */
public class UploadParams {
    public static Map<String, String> getContextParams(Context context) {
        Map<String, String> params = new HashMap<>();
        if (context != null) {
            params.put("package", context.getPackageName());
        }
        params.put("os", "android");
        params.put("os_version", String.valueOf(android.os.Build.VERSION.SDK_INT));
        return params;
    }

    public static String getUploadKey() {
        return "upload";
    }

    public static String getResultKey() {
        return "result";
    }
}
