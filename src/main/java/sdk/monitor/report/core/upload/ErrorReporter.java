/*
 * Logs a failed report as a warning with its stack trace.
 */
package sdk.monitor.report.core.upload;

import android.util.Log;

public class ErrorReporter {
    public static void reportError(Throwable throwable) {
        Log.w("ReportTask", "report failed", throwable);
    }
}
