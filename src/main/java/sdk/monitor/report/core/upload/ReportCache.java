package sdk.monitor.report.core.upload;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/** Reports waiting to be uploaded, each signed with the app's details and kept until it is sent. */
public class ReportCache {
    public static final Map<String, JSONObject> pending = new ConcurrentHashMap<>();
    private static final AtomicLong COUNTER = new AtomicLong();

    /** Adds the context, key, hash and level to the data, keeps it and returns its cache id. */
    public static String sign(Map<String, String> contextParams, String key, String hash, JSONObject data, int level)
            throws JSONException {
        data.put("context", new JSONObject(contextParams));
        data.put("key", key);
        data.put("hash", hash);
        data.put("level", level);
        String id = key + ":" + hash + ":" + COUNTER.incrementAndGet();
        pending.put(id, data);
        return id;
    }

    public static void remove(String id) {
        if (id != null) {
            pending.remove(id);
        }
    }
}
