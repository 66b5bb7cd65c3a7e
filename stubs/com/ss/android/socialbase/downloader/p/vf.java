// Stand-in for the Pangle ad SDK's downloader (an ad service, not rebuilt here).
package com.ss.android.socialbase.downloader.p;

import org.json.JSONObject;

/** Download settings: named switches and numbers, global or per task. */
public class vf {
    private static final vf GLOBAL = new vf(new JSONObject());
    public final JSONObject settings;

    public vf(JSONObject settings) {
        this.settings = settings == null ? new JSONObject() : settings;
    }

    /** The global settings. */
    public static vf m() {
        return GLOBAL;
    }

    /** The settings of one download; the stand-in keeps none per task, so these are the global ones. */
    public static vf vf(int downloadId) {
        return GLOBAL;
    }

    /** Settings read from a JSON object. */
    public static vf vf(JSONObject settings) {
        return new vf(settings);
    }

    public boolean s(String key, boolean defaultValue) {
        Object value = settings.opt(key);
        if (value instanceof Number) {
            return ((Number) value).intValue() != 0;
        }
        return value == null ? defaultValue : settings.optBoolean(key, defaultValue);
    }

    public int vf(String key, int defaultValue) {
        return settings.optInt(key, defaultValue);
    }
}
