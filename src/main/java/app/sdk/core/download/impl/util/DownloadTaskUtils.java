package app.sdk.core.download.impl.util;

import com.bytedance.sdk.component.utils.n;
import com.ss.android.socialbase.downloader.uv.m;

public class DownloadTaskUtils {
    /** Called once a download has finished; records it in the SDK's log. */
    public static void handleTask(m task) {
        n.qv("DownloadTaskUtils", "download finished, status " + task.kk());
    }
}
