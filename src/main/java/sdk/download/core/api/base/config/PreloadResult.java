package sdk.download.core.api.base.config;

/** Where a preload reports its result. */
public interface PreloadResult {
}
