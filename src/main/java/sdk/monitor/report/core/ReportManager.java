/*
 * Holds the reporting SDK's process-wide static state for other classes to read. init records the
 * start time and context and builds the EventReporter, which stays null until init runs. The
 * EventSender is created on first use from whatever context is stored at that moment, so calling
 * getSender before init gives it a null context. Calling init again replaces the context and
 * reporter and resets startTime, but a sender that already exists keeps its old context.
 */
package sdk.monitor.report.core;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

import sdk.monitor.report.core.internal.EventReporter;
import sdk.monitor.report.core.internal.EventSender;
import sdk.monitor.report.core.internal.ReportUtils;

/**
 * Report manager.
 */
public final class ReportManager {
    @SuppressLint("StaticFieldLeak")
    public static EventReporter eventReporter;

    public static SessionManager session = new SessionManager();

    public static Context context;

    public static ReportUtils helper = new ReportUtils();

    /**
     * Volatile so that a thread skipping the lock in getSender sees a fully built sender.
     */
    public static volatile EventSender sender = null;

    public static volatile String appId = null;

    public static long startTime;

    public static volatile ConcurrentHashMap<Integer, String> tagMap;

    public static volatile int sdkVersion;

    public static String channel = "default";

    public static boolean debugEnabled = false;

    public static String getChannel() {
        return channel;
    }

    /**
     * Lazily creates the sender.
     */
    public static EventSender getSender() {
        // The first check avoids taking the class lock once the sender exists; the second, inside
        // the lock, stops two threads that both saw null from each creating a sender.
        if (sender == null) {
            synchronized (ReportManager.class) {
                if (sender == null) {
                    sender = new EventSender(context);
                }
            }
        }
        return sender;
    }

    public static ReportUtils getHelper() {
        return helper;
    }

    public static String getAppId() {
        return appId;
    }


    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    /**
     * contain eventReporter.
     */
    public static EventReporter getEventReporter() {
        return eventReporter;
    }


    /**
     * tag map.
     */
    public static ConcurrentHashMap<Integer, String> getTagMap() {
        return tagMap;
    }

    /**
     * time of init.
     */
    public static long getStartTime() {
        return startTime;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * init.
     */
    public static void init(Context application, ReportConfig config) {
        ReportManager.startTime = System.currentTimeMillis();
        ReportManager.context = application;
        ReportManager.eventReporter = new EventReporter(application, config);
    }

    /**
     * session manager.
     */
    public static SessionManager getSession() {
        return session;
    }

    /**
     * sdk version.
     */
    public static int getSdkVersion() {
        return sdkVersion;
    }


}
