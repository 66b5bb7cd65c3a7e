package sdk.downloader.core.api.base.config;

/** Keeps the download records. */
public interface DownloadRepository {
}
