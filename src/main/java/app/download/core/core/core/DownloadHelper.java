package app.download.core.core.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import org.json.JSONObject;

import sdk.downloader.core.app.global.DownloadComponents;
import sdk.downloader.core.impl.global.DownloadCallbacks;

/** The download library's shared configuration. */
public class DownloadHelper {
    /** Where the library's failure reports go; the log unless the host hands in its own. */
    public static Monitor monitor = event -> Log.w("DownloadMonitor", event.toString());
    /** The environment the library runs in, such as {"debug": true}. */
    public static JSONObject environment = new JSONObject();

    /** Opens the market pages that the market tasks build, from the downloader's app context. */
    public static class IntentLauncher {
        public static boolean launch(Intent intent, DownloadCallbacks.Callback callback, boolean newTask) {
            Context context = DownloadComponents.appContext;
            if (context == null || intent == null) {
                return false;
            }
            if (newTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                context.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                return false;
            }
        }
    }

    public interface Monitor {
        void report(JSONObject event);
    }

    /** The settings the host handed to the downloader's registry. */
    public static JSONObject getConfig() {
        return DownloadComponents.getSettings();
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
