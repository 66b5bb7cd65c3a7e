package sdk.downloader.core.api.base.config;

/** Hears network changes. */
public interface NetworkListener {
}
