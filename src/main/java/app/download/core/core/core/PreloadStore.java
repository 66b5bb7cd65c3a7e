package app.download.core.core.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import sdk.downloader.core.api.download.model.DialogParams;

/** Which filter key (download URL) each app name's preload worker is kept under. */
public class PreloadStore {
    private static final PreloadStore INSTANCE = new PreloadStore();
    private final Map<String, String> keysByName = new ConcurrentHashMap<>();

    public static PreloadStore getInstance() {
        return INSTANCE;
    }

    public String getKey(String appName) {
        return appName == null ? null : keysByName.get(appName);
    }

    /** The key kept for the target's package, when its app name has none. */
    public String getCachedPath(DialogParams target) {
        return target == null ? null : getKey(target.getPackageName());
    }

    public void bind(String key, String appName) {
        if (key != null && appName != null) {
            keysByName.put(appName, key);
        }
    }

    public void unbind(String key) {
        keysByName.values().remove(key);
    }
}
