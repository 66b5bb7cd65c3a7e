package sdk.download.core.api.base.model;

/** Hears a download's progress. */
public interface DownloadListener {
}
