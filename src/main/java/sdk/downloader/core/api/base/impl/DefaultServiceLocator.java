package sdk.downloader.core.api.base.impl;

import sdk.downloader.core.api.base.config.ServiceLocator;

/** The service locator used when the host sets none. */
public class DefaultServiceLocator implements ServiceLocator {
}
