package sdk.downloader.core.api.base.config;

/** Runs the downloads. */
public interface DownloadEngine {
}
