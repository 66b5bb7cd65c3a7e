package sdk.downloader.core.api.base.config;

/** The host app's details for downloads. */
public interface AppConfig {
}
