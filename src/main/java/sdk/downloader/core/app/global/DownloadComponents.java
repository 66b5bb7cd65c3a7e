/*
 * Static registry for the download subsystem's collaborators: engine, repository, settings
 * provider, event bus, listeners, application context and more. Setters install each piece, and
 * getters hand it back to the rest of the code. Some getters create and cache a default object the
 * first time they find their field null. Others return whatever was set, which may be null. The
 * application context must be attached before requireAppContext or defaultSaveDir are used.
 * Settings lookups fall back to a shared empty JSON object.
 */
package sdk.downloader.core.app.global;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Environment;

import com.ss.android.socialbase.downloader.cy.vf;
import com.ss.android.socialbase.downloader.uv.m;

import java.io.File;

import org.json.JSONObject;

import sdk.downloader.core.api.base.config.AppConfig;
import sdk.downloader.core.api.base.config.CacheStore;
import sdk.downloader.core.api.base.config.DownloadCallback;
import sdk.downloader.core.api.base.config.DownloadEngine;
import sdk.downloader.core.api.base.config.DownloadEventBus;
import app.download.core.core.core.DownloadHelper;
import sdk.downloader.core.api.base.config.DownloadRepository;
import sdk.downloader.core.api.base.config.DownloadSink;
import sdk.downloader.core.api.base.config.ExtendedLogger;
import sdk.downloader.core.api.base.config.FileFactory;
import sdk.downloader.core.api.base.config.NetworkListener;
import sdk.downloader.core.api.base.config.Notifier;
import sdk.downloader.core.api.base.config.ServiceLocator;
import sdk.downloader.core.api.base.config.SettingsProvider;
import sdk.downloader.core.api.base.config.StatusCallback;
import sdk.downloader.core.api.base.config.TaskConfig;
import sdk.downloader.core.api.base.config.TaskHandler;
import sdk.downloader.core.api.base.config.TaskListener;
import sdk.downloader.core.api.base.impl.DefaultDownloadCallback;
import sdk.downloader.core.api.base.impl.DefaultServiceLocator;
import sdk.downloader.core.api.base.model.DownloadConfiguration;
import sdk.downloader.core.api.base.monitor.ErrorMonitor;
import sdk.downloader.core.event.dispatch.DownloadEvents;
import sdk.downloader.core.event.dispatch.EventDispatcher;

public class DownloadComponents {
	public static NetworkListener networkListener;
	public static DownloadRepository repository;
	public static SettingsProvider settingsHolder;
	public static DownloadConfiguration configuration;
	public static TaskConfig taskConfig;
	public static DownloadEngine downloadEngine;
	public static CacheStore cacheStore;
	public static DownloadCallback downloadCallback;
	public static TaskListener taskListener;
	public static ServiceLocator serviceLocator;
	public static DownloadHelper helper;
	public static DownloadEventBus bus;
	public static FileFactory fileFactory;
	public static AppConfig appConfig;
	public static ExtendedLogger extendedLogger;
	public static TaskHandler taskHandler;
	public static Notifier notifier;
	public static DownloadSink defaultSink;
	public static ErrorMonitor errorHandler;
	public static StatusCallback noOpCallback;
	public static Context appContext;
	/**
	 * Shared fallback that getSettings returns when no provider or provider settings exist; it is
	 * one JSONObject instance, so any key put into it is visible to every later caller.
	 */
	public static final JSONObject DEFAULT_SETTINGS = new JSONObject();
	public static DownloadEvents.ProgressListener progressListener;

	public static void setDownloadEngine(DownloadEngine engine) {
		downloadEngine = engine;
	}

	public static Notifier getNotifier() {
		return notifier;
	}

	public static TaskHandler getTaskHandler() {
		// Lazily creates an anonymous TaskHandler with no overrides and caches it, so every later
		// call returns that same instance until the field is reassigned.
		if (taskHandler == null) {
			taskHandler = new TaskHandler() {
			};
		}
		return taskHandler;
	}

	/**
	 * Checks only these five fields; appContext, cacheStore, fileFactory and the others may still
	 * be null when this returns true.
	 */
	public static boolean isReady() {
		return networkListener != null
				&& repository != null
				&& settingsHolder != null
				&& bus != null
				&& downloadEngine != null;
	}

	public static String version() {
		return "1.7.0";
	}

	public static void setDownloadCallback(DownloadCallback downloadCallback) {
		DownloadComponents.downloadCallback = downloadCallback;
	}

	public static void registerListener(DownloadEvents.EventListener helper) {
		// Delegates to the EventDispatcher singleton, so listeners registered here receive
		// messages sent through postEvent.
		EventDispatcher.getInstance().register(helper);
	}

	public static DownloadEventBus getEventBus() {
		return bus;
	}

	public static void setAppContextHolder(Context context) {
		// Unlike attachAppContext, this throws on a null context and overwrites any context
		// already stored; it keeps the application context rather than the one passed in.
		if (context == null || context.getApplicationContext() == null) {
			throw new IllegalArgumentException("Context is null");
		}
		appContext = context.getApplicationContext();
	}

	public static CacheStore getCacheStore() {
		return cacheStore;
	}

	public static DownloadEngine getDownloadEngine() {
		return downloadEngine;
	}

	public static DownloadSink getDefaultSink() {
		// Same lazy pattern as getTaskHandler: an empty anonymous DownloadSink is built once and
		// reused.
		if (defaultSink == null) {
			defaultSink = new DownloadSink() {
			};
		}
		return defaultSink;
	}

	public static StatusCallback getNoOpCallback() {
		if (noOpCallback == null) {
			noOpCallback = new StatusCallback() {
			};
		}
		return noOpCallback;
	}

	public static void setConfiguration(DownloadConfiguration configuration) {
		DownloadComponents.configuration = configuration;
	}

	public static void setAppConfig(AppConfig appConfig) {
		DownloadComponents.appConfig = appConfig;
	}

	public static ErrorMonitor getErrorHandler() {
		if (errorHandler == null) {
			// The default monitor discards every error and message, so errors reported here go
			// nowhere unless setErrorHandler installs a real monitor.
			errorHandler = new ErrorMonitor() {
				@Override
				public void onError(Throwable throwable, String message) {
				}
			};
		}
		return errorHandler;
	}

	public static String defaultSaveDir() {
		// Any failure yields null, including the IllegalArgumentException from requireAppContext
		// when no context is attached and a NullPointerException when getExternalFilesDir returns
		// null.
		try {
			ApplicationInfo applicationInfo = requireAppContext().getApplicationInfo();
			int targetSdkVersion = applicationInfo.targetSdkVersion;
			// Scoped storage: app-specific downloads dir unless legacy external storage is still in effect
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				// && binds tighter than ||. Target 29 with legacy storage off, or any target above
				// 29, uses the app-specific Downloads dir. Target 29 with legacy storage on, or a
				// target below 29, falls back to the shared storage root.
				if (targetSdkVersion == Build.VERSION_CODES.Q && !Environment.isExternalStorageLegacy()
						|| targetSdkVersion > Build.VERSION_CODES.Q) {
					return requireAppContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
							.getAbsolutePath();
				} else {
					// The folder name is read from settings on each call, so a changed provider
					// value applies to the next path built.
					return Environment.getExternalStorageDirectory().getPath()
							+ File.separator + getSettings().optString("default_save_dir_name", "ByteDownload");
				}
			} else {
				return Environment.getExternalStorageDirectory().getPath()
						+ File.separator + getSettings().optString("default_save_dir_name", "ByteDownload");
			}
		} catch (Throwable throwable) {
			return null;
		}
	}

	public static TaskListener getDownloadCallback() {
		// Returns the TaskListener field; the DownloadCallback instance is served by
		// getDownloadCallbackHolder instead.
		return taskListener;
	}

	public static FileFactory getFileFactory() {
		return fileFactory;
	}

	public static ExtendedLogger getExtendedLogger() {
		return extendedLogger;
	}

	public static ServiceLocator getServiceLocator() {
		// A DefaultServiceLocator is created on demand, so passing null to setServiceLocatorHolder
		// makes the next call build a fresh default.
		if (serviceLocator == null) {
			serviceLocator = new DefaultServiceLocator();
		}
		return serviceLocator;
	}

	public static AppConfig getAppConfig() {
		return appConfig;
	}

	public static DownloadConfiguration getConfiguration() {
		if (configuration == null) {
			// With no configuration set, a Builder with nothing overridden supplies the defaults,
			// and the result is cached for later calls.
			configuration = new DownloadConfiguration.Builder()
					.build();
		}
		return configuration;
	}

	public static void postEvent(String message) {
		EventDispatcher.getInstance().post(message);
	}

	public static TaskConfig getTaskConfig() {
		return taskConfig;
	}

	public static void setNetworkListener(NetworkListener networkListener) {
		DownloadComponents.networkListener = networkListener;
	}

	public static DownloadRepository getRepository() {
		return repository;
	}

	public static void attachAppContext(Context appContext) {
		// First non-null context wins: later calls and null arguments are ignored, so this never
		// replaces a context already stored.
		if (DownloadComponents.appContext == null && appContext != null && appContext.getApplicationContext() != null) {
			DownloadComponents.appContext = appContext.getApplicationContext();
		}
	}

	public static JSONObject getSettings() {
		// Callers never receive null. They get the provider's object when both provider and its
		// settings are present, otherwise DEFAULT_SETTINGS.
		if (settingsHolder != null && settingsHolder.getSettings() != null) {
			return settingsHolder.getSettings();
		}
		return DEFAULT_SETTINGS;
	}

	public static DownloadHelper getHelper() {
		return helper;
	}

	public static Context requireAppContext() {
		// Thrown when neither setAppContextHolder nor attachAppContext has stored a context;
		// defaultSaveDir catches it and returns null.
		if (appContext == null) {
			throw new IllegalArgumentException("Context is null");
		}
		return appContext;
	}

	public static void setEventBus(DownloadEventBus eventBus) {
		DownloadComponents.bus = eventBus;
	}

	public static DownloadCallback getDownloadCallbackHolder() {
		if (downloadCallback == null) {
			// The default callback is created only when none was set, and setDownloadCallback can
			// replace it at any time.
			downloadCallback = new DefaultDownloadCallback();
		}
		return downloadCallback;
	}

	public static void setRepository(DownloadRepository repository) {
		DownloadComponents.repository = repository;
	}

	public static void setSettingsHolder(SettingsProvider settingsHolder) {
		DownloadComponents.settingsHolder = settingsHolder;
	}

	public static void setServiceLocatorHolder(ServiceLocator locator) {
		serviceLocator = locator;
	}

	public static void setErrorHandler(ErrorMonitor errorHandler) {
		DownloadComponents.errorHandler = errorHandler;
	}

	public static NetworkListener getNetworkListener() {
		return networkListener;
	}

	public static DownloadEvents.ProgressListener getProgressListener() {
		if (progressListener == null) {
			// Fallback listener that ignores every progress update, so callers can invoke it
			// without a null check.
			progressListener = new DownloadEvents.ProgressListener() {
				@Override
				public void onProgress(m model, vf downloadInfo, int status) {

				}
			};
		}
		return progressListener;
	}
}
