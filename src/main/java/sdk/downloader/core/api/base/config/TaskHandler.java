package sdk.downloader.core.api.base.config;

/** Handles tasks. */
public interface TaskHandler {
}
