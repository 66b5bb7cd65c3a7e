package sdk.downloader.core.api.base.config;

/** Carries download events. */
public interface DownloadEventBus {
}
