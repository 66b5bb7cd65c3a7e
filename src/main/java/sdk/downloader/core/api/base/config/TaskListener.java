package sdk.downloader.core.api.base.config;

/** Hears single tasks. */
public interface TaskListener {
}
