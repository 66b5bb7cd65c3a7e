package sdk.downloader.core.api.base.config;

/** Shows download notifications. */
public interface Notifier {
}
