/*
 * The Builder takes no options, so build() always returns a fresh configuration.
 */
package sdk.downloader.core.api.base.model;

/** The downloader's configuration. */
public class DownloadConfiguration {
    public static class Builder {
        public DownloadConfiguration build() {
            return new DownloadConfiguration();
        }
    }
}
