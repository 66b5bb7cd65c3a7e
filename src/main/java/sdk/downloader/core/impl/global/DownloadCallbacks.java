package sdk.downloader.core.impl.global;

public interface DownloadCallbacks {
    /** Hears what a market download led to. */
    interface Callback {
    }
}
