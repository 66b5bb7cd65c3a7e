package sdk.downloader.core.api.base.config;

import org.json.JSONObject;

/** Hands the downloader its settings. */
public interface SettingsProvider {
    JSONObject getSettings();
}
