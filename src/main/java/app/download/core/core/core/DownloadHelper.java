package app.download.core.core.core;

import org.json.JSONObject;

/** The download library's shared configuration. */
public class DownloadHelper {
    public static JSONObject config = new JSONObject();

    public static JSONObject getConfig() {
        return config;
    }
}
