package sdk.downloader.core.api.download.model;

/** How a download prompt is shown. */
public interface DialogOptions {
}
