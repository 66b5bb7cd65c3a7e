/*
 * Runs a task and sends any throwable it raises to ExceptionReporter. It then either rethrows the
 * throwable or returns null. runGuarded wraps a Runnable as a task that returns nothing. It passes
 * the task on through emptySettings, so its failures are reported and rethrown.
 */
package sdk.download.lib.monitor;

import android.text.TextUtils;

import com.ss.android.downloadlib.cy.vf;

public class ExceptionGuard {
    public static void runGuarded(final Runnable runnable) {
        emptySettings(new GuardedTask<Void>() {
            @Override
            public Void runTask() {
                runnable.run();
                return null;
            }
        });
    }

    public static <T> T emptySettings(GuardedTask<T> task) {
        // With a null message, execute reports every failure and always rethrows it.
        return execute(true, null, task);
    }

    // Reports any failure; rethrows it unless a message was given, in which case null is returned.
    public static <T> T execute(boolean checkRethrow, String message, GuardedTask<T> task) {
        try {
            return task.runTask();
        } catch (Throwable throwable) {
            // vf is what ExceptionReporter.rethrowIfNeeded throws, so vf passes through here
            // without a second report.
            if (throwable instanceof vf) {
                throw throwable;
            }
            ExceptionReporter.getInstance().report(checkRethrow, throwable, message);
            // A null or empty message rethrows the throwable; a message such as "x" makes the call
            // return null instead.
            if (TextUtils.isEmpty(message)) {
                throw throwable;
            }
            return null;
        }
    }

    public interface GuardedTask<T> {
        T runTask();
    }
}
