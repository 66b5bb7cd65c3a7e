package app.download.core.core.core;

import android.util.Log;

import org.json.JSONObject;

/** The download library's shared configuration. */
public class DownloadHelper {
    public static JSONObject config = new JSONObject();

    /** Where the library's failure reports go; the log unless the host hands in its own. */
    public static Monitor monitor = event -> Log.w("DownloadMonitor", event.toString());
    /** The environment the library runs in, such as {"debug": true}. */
    public static JSONObject environment = new JSONObject();

    public interface Monitor {
        void report(JSONObject event);
    }

    public static JSONObject getConfig() {
        return config;
    }

    public static Monitor getMonitor() {
        return monitor;
    }

    public static JSONObject getEnvironment() {
        return environment;
    }

    /** Tells the event listeners that the task list changed. */
    public static void refreshTasks() {
        sdk.download.core.handler.PreloadManager.getInstance().dispatchDownloadEvent(null, "refresh_tasks");
    }

    public static JSONObject getDownloadSettings() {
        return com.ss.android.socialbase.downloader.p.vf.m().settings;
    }
}
