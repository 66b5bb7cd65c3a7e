/*
 * Shares one Handler bound to the main looper, so work posted through it runs on the UI thread.
 */
package sdk.monitor.report.core.internal;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHandler {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static Handler getHandler() {
        return HANDLER;
    }
}
