/*
 * Runnable that the main-thread handler runs to send one report, then chains the next task from
 * TaskPoster. scheduleDelayed skips contexts whose package name differs from the reporter's.
 */
package sdk.monitor.report.core;

import android.content.Context;

import sdk.monitor.report.core.internal.MainThreadHandler;
import sdk.monitor.report.core.ReportSender;
import sdk.monitor.report.core.task.TaskPoster;
import sdk.monitor.report.core.upload.ErrorReporter;
import sdk.monitor.report.core.upload.RequestParams;

/**
 * Report task.
 */
public final class ReportTask implements Runnable {

    public Context context;

    public ReportTask(Context context) {
        this.context = context;
    }

    public static void schedule(Context context) {
        scheduleDelayed(context, 0);
    }

    public static void scheduleDelayed(Context context, int delayed) {
        try {
            // If the reporter is still null or the lookup throws, the catch swallows it and the
            // task is scheduled anyway.
            if (!ReportManager.getEventReporter().getPackageName().equals(context.getPackageName())) {
                // 非本App请求，不参与上报调度
                return;
            }
        } catch (Exception e) {
            // ignore
        }
        // postDelayed takes the delay in milliseconds; schedule passes 0.
        MainThreadHandler.getHandler().postDelayed(new ReportTask(context), delayed);
    }

    @Override
    public void run() {
        try {
            ReportSender sender = new ReportSender(context);
            sender.send(RequestParams.create(context));

        } catch (Throwable t) {
            ErrorReporter.reportError(t);
        } finally {
            // Runs in finally, so the next task is posted even after a failed send.
            TaskPoster.postTask(MainThreadHandler.getHandler(), context).execute();
        }
    }
}
