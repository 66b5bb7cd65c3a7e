package sdk.downloader.core.api.base.config;

/** Where downloads keep their cache. */
public interface CacheStore {
}
