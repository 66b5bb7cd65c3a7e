package sdk.download.core.api.base.config;

/** Options of a preload. */
public interface PreloadOptions {
}
