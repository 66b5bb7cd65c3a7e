/*
 * Schedules one ReportTask on the given Handler to run ten minutes after execute; postTask only
 * builds the poster, so nothing is scheduled until execute is called.
 */
package sdk.monitor.report.core.task;

import android.content.Context;
import android.os.Handler;

import sdk.monitor.report.core.ReportTask;

/** Schedules the next periodic report. */
public class TaskPoster {
    /**
     * 10 × 60 × 1000 = 600000 ms.
     */
    public static final long INTERVAL_MILLIS = 10 * 60 * 1000;
    public final Handler handler;
    public final Context context;

    public TaskPoster(Handler handler, Context context) {
        this.handler = handler;
        this.context = context;
    }

    public static TaskPoster postTask(Handler handler, Context context) {
        return new TaskPoster(handler, context);
    }

    public void execute() {
        handler.postDelayed(new ReportTask(context), INTERVAL_MILLIS);
    }
}
