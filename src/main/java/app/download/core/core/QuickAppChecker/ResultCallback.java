/*
 * Receives ForegroundChecker's delayed answer: true when this app is no longer foreground.
 */
package app.download.core.core.QuickAppChecker;

public interface ResultCallback {
    void onResult(boolean result);
}
