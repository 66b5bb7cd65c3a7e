/*
 * Forwards a key-value put unchanged to the monitor library's putSafely helper.
 */
package sdk.downloader.core.impl.market;

import org.json.JSONObject;

public class JsonUtils {
    public static void put(JSONObject json, String key, Object value) {
        sdk.download.lib.monitor.util.JsonUtils.putSafely(json, key, value);
    }
}
