package sdk.downloader.core.api.base.config;

/** Logs beyond the SDK log. */
public interface ExtendedLogger {
}
