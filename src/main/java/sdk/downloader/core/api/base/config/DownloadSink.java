package sdk.downloader.core.api.base.config;

/** Takes downloaded data. */
public interface DownloadSink {
}
