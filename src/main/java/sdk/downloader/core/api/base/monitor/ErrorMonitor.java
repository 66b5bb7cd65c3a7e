/*
 * Receives errors; DownloadComponents falls back to an implementation that discards them.
 */
package sdk.downloader.core.api.base.monitor;

public interface ErrorMonitor {
    void onError(Throwable throwable, String message);
}
