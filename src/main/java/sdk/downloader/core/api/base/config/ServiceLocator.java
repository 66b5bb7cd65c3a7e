package sdk.downloader.core.api.base.config;

/** Finds the downloader's services. */
public interface ServiceLocator {
}
