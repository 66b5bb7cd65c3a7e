package sdk.downloader.core.api.download.model;

/** What a preload carries. */
public interface ContentInfo {
}
