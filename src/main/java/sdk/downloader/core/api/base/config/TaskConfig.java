package sdk.downloader.core.api.base.config;

/** How tasks are set up. */
public interface TaskConfig {
}
