package sdk.downloader.core.api.base.config;

/** Hears downloads as a whole. */
public interface DownloadCallback {
}
