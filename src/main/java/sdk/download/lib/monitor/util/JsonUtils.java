package sdk.download.lib.monitor.util;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    /** Puts the value, leaving the object as it was when the key or value is not allowed. */
    public static void putSafely(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }
}
