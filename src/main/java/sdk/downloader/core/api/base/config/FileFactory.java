package sdk.downloader.core.api.base.config;

/** Makes download files. */
public interface FileFactory {
}
