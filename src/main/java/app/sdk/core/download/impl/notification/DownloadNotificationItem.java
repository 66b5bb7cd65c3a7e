/*
 * Holds one download's notification data in final fields set once by the constructor.
 * DownloadNotificationListener.vf() builds a new one from its own fields whenever it has no
 * supplied notifier and its context is non-null.
 */
package app.sdk.core.download.impl.notification;

import android.content.Context;

import com.ss.android.socialbase.downloader.notification.vf;

/** The notification of one download: what it shows about the file. */
public class DownloadNotificationItem extends vf {
    public final Context context;
    public final int taskType;
    public final String title;
    public final String url;
    public final String mimeType;
    public final String description;

    /**
     * Stores each argument as given, with no null checks.
     */
    public DownloadNotificationItem(Context context, int taskType, String title, String url,
                                    String mimeType, String description) {
        this.context = context;
        this.taskType = taskType;
        this.title = title;
        this.url = url;
        this.mimeType = mimeType;
        this.description = description;
    }
}
