package sdk.downloader.core.api.base.impl;

import sdk.downloader.core.api.base.config.DownloadCallback;

/** The download callback used when the host sets none. */
public class DefaultDownloadCallback implements DownloadCallback {
}
