package sdk.monitor.report.core.internal;

import android.content.Context;

import sdk.monitor.report.core.ReportConfig;

/** The reporter's identity: the app it runs in and the key it reports under. */
public class EventReporter {
    public final Context context;
    public final ReportConfig config;

    public EventReporter(Context context, ReportConfig config) {
        this.context = context;
        this.config = config;
    }

    public String getPackageName() {
        return context.getPackageName();
    }

    public String getReportKey() {
        return config == null ? null : config.getAppKey();
    }
}
