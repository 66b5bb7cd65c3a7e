/*
 * Adapts the cy download callbacks so that each event reaches the superclass only when the task
 * passes checks on its hl(), yc() and aa() flags. The listener either holds a ready vf notifier or
 * keeps the task details that vf() uses to build a DownloadNotificationItem on request. After the
 * cy check, any task whose aa() is true is also passed to DownloadTaskUtils.handleTask.
 */
package app.sdk.core.download.impl.notification;

import android.content.Context;

import com.ss.android.socialbase.downloader.downloader.m;
import com.ss.android.socialbase.downloader.notification.vf;
import com.ss.android.socialbase.downloader.qv.cy;

import app.sdk.core.download.impl.util.DownloadTaskUtils;

public class DownloadNotificationListener extends cy {
    public Context context;
    public int taskType;
    public String title;
    public String url;
    public String mimeType;
    public String description;
    /**
     * When set, vf() returns this object instead of building a new item.
     */
    public vf notifier;

    public DownloadNotificationListener(Context context, int taskType, String title, String url,
                          String mimeType, String description) {
        // Keeps the application context rather than the passed one, and falls back to m.zg() when
        // none is given.
        if (context != null) {
            this.context = context.getApplicationContext();
        } else {
            this.context = m.zg();
        }
        this.taskType = taskType;
        this.title = title;
        this.url = url;
        this.mimeType = mimeType;
        this.description = description;
    }

    public DownloadNotificationListener(vf notifier) {
        // The other fields keep their defaults: taskType is 0 and the strings are null.
        this.context = m.zg();
        this.notifier = notifier;
    }

    @Override
    public vf vf() {
        // A new item is built on every call when none was supplied
        vf item = notifier;
        // Returns null when there is neither a notifier nor a context.
        if (item == null && context != null) {
            item = new DownloadNotificationItem(context, taskType,
                    title, url, mimeType, description);
        }
        return item;
    }

    @Override
    public void cy(com.ss.android.socialbase.downloader.uv.m downloadTask) {
        if (downloadTask != null && context != null) {
            if (downloadTask.hl()) {
                // The call is skipped only when yc() and aa() are both true. For example, hl true,
                // yc true and aa false still forwards.
                if (!downloadTask.yc() || !downloadTask.aa()) {
                    super.cy(downloadTask);
                }
            }
            // This runs whether or not hl() is true and whether or not the call above was
            // forwarded.
            if (downloadTask.aa()) {
                DownloadTaskUtils.handleTask(downloadTask);
            }
        }
    }

    @Override
    public void s(com.ss.android.socialbase.downloader.uv.m downloadTask) {
        if (downloadTask != null) {
            if (!downloadTask.yc()) {
                super.s(downloadTask);
            }
        }
    }

    @Override
    public void m(com.ss.android.socialbase.downloader.uv.m downloadTask) {
        if (downloadTask != null) {
            if (!downloadTask.yc()) {
                super.m(downloadTask);
            }
        }
    }

    @Override
    public void qv(com.ss.android.socialbase.downloader.uv.m downloadTask) {
        if (downloadTask != null) {
            if (!downloadTask.yc()) {
                super.qv(downloadTask);
            }
        }
    }

    @Override
    public void vf(com.ss.android.socialbase.downloader.uv.m downloadTask) {
        if (downloadTask != null) {
            if (!downloadTask.yc()) {
                super.vf(downloadTask);
            }
        }
    }

    @Override
    public void vf(com.ss.android.socialbase.downloader.uv.m downloadTask, com.ss.android.socialbase.downloader.cy.vf baseException) {
        // The error callback also needs a context and hl() to be true before it forwards.
        if (downloadTask != null && context != null && downloadTask.hl()) {
            if (!downloadTask.yc()) {
                super.vf(downloadTask, baseException);
            }
        }
    }
}
