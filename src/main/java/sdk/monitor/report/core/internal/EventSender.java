package sdk.monitor.report.core.internal;

import android.content.Context;

/** Sends the reporter's events from its app context. */
public class EventSender {
    public final Context context;

    public EventSender(Context context) {
        this.context = context;
    }
}
