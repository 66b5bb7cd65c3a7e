/*
 * Builds JSON objects with "msg" and "stack" keys and hands them to the monitor from
 * DownloadHelper. One shared instance, held by Holder, serves every caller. Each reporting method
 * first checks the "enable_monitor" setting and does nothing when it is off. When checkRethrow is
 * true, the rethrow policy is consulted before any JSON is built, so a thrown vf means nothing is
 * reported.
 */
package sdk.download.lib.monitor;

import android.text.TextUtils;
import android.util.Log;

import com.ss.android.downloadlib.cy.vf;

import org.json.JSONObject;

import sdk.download.lib.Chain.base.check.RethrowPolicy;
import sdk.download.lib.api.common.Callbacks;
import app.download.core.core.core.DownloadHelper;
import sdk.download.lib.monitor.util.JsonUtils;

public class ExceptionReporter implements Callbacks.ExceptionHandler {
    public static ExceptionReporter getInstance() {
        return Holder.getInstance();
    }

    /**
     * A failure while formatting the stack gives null instead of propagating out of a reporting
     * path.
     */
    public static String stackTraceOf(Throwable throwable) {
        try {
            return Log.getStackTraceString(throwable);
        } catch (Exception ignored) {
            return null;
        }
    }

    public void logMessage(boolean checkRethrow, String message) {
        if (!isMonitorDisabled()) {
            if (checkRethrow) {
                // If the policy says to rethrow, vf is thrown here and the report below is
                // skipped.
                rethrowIfNeeded(new RuntimeException(message));
            }
            JSONObject json = new JSONObject();
            JsonUtils.putSafely(json, "msg", message);
            // No real exception exists here, so a fresh Throwable records the calling stack.
            JsonUtils.putSafely(json, "stack", stackTraceOf(new Throwable()));
            DownloadHelper.getMonitor().report(json);
        }
    }

    public void alert(String message) {
        logAlert(true, message);
    }

    @Override
    public void handleException(Throwable throwable, String message) {
        report(true, throwable, message);
    }

    public final void rethrowIfNeeded(Throwable throwable) {
        if (RethrowPolicy.shouldRethrow(DownloadHelper.getEnvironment())) {
            // The original throwable is kept as the cause of vf, which ExceptionGuard lets through
            // unreported.
            throw new vf(throwable);
        }
    }

    // Monitoring is on unless the settings set "enable_monitor" to something other than 1.
    public final boolean isMonitorDisabled() {
        return DownloadHelper.getDownloadSettings().optInt("enable_monitor", 1) != 1;
    }

    public void report(boolean checkRethrow, Throwable throwable, String message) {
        if (!isMonitorDisabled()) {
            // A missing throwable is replaced so that a stack from the reporting call is still
            // sent and there is something to wrap.
            if (throwable == null) {
                throwable = new Throwable();
            }
            if (checkRethrow) {
                rethrowIfNeeded(throwable);
            }
            JSONObject json = new JSONObject();
            // An empty message falls back to the throwable's own message, which may itself be
            // null.
            JsonUtils.putSafely(json, "msg", TextUtils.isEmpty(message) ? throwable.getMessage() : message);
            JsonUtils.putSafely(json, "stack", Log.getStackTraceString(throwable));
            DownloadHelper.getMonitor().report(json);
        }
    }

    /**
     * Same body as logMessage; alert and log both call into these with checkRethrow set to true.
     */
    public void logAlert(boolean checkRethrow, String message) {
        if (!isMonitorDisabled()) {
            if (checkRethrow) {
                rethrowIfNeeded(new RuntimeException(message));
            }
            JSONObject json = new JSONObject();
            JsonUtils.putSafely(json, "msg", message);
            JsonUtils.putSafely(json, "stack", stackTraceOf(new Throwable()));
            DownloadHelper.getMonitor().report(json);
        }
    }

    public void log(String message) {
        logMessage(true, message);
    }

    public static class Holder {
        /**
         * Created when Holder is first used; the field is public and not final, so callers can
         * assign another instance.
         */
        public static ExceptionReporter instance = new ExceptionReporter();

        public static ExceptionReporter getInstance() {
            return instance;
        }
    }
}
