/*
 * Sends a report by passing the request params' JSON object to the shared ReportUploader; send
 * does no checks of its own.
 */
package sdk.monitor.report.core;

import android.content.Context;

import sdk.monitor.report.core.upload.RequestParams;

/** Sends a report through the uploader. */
public class ReportSender {
    public final Context context;

    public ReportSender(Context context) {
        this.context = context;
    }

    public void send(RequestParams params) {
        ReportUploader.getInstance().upload(params.json);
    }
}
