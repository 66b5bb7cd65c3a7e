/*
 * Declares two listener shapes: one receives a text message, the other two downloader objects and
 * an int status.
 */
package sdk.downloader.core.event.dispatch;

import com.ss.android.socialbase.downloader.cy.vf;
import com.ss.android.socialbase.downloader.uv.m;

public interface DownloadEvents {
    interface EventListener {
        void onEvent(String message);
    }

    interface ProgressListener {
        void onProgress(m task, vf downloadInfo, int status);
    }
}
