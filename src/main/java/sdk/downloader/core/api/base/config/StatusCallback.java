package sdk.downloader.core.api.base.config;

/** Hears task status. */
public interface StatusCallback {
}
