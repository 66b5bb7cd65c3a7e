/*
 * Keeps one process-wide dispatcher whose post calls each registered listener in registration
 * order, synchronously on the posting thread.
 */
package sdk.downloader.core.event.dispatch;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Hands each posted event to every registered listener. */
public class EventDispatcher {
    private static final EventDispatcher INSTANCE = new EventDispatcher();
    /**
     * Copy-on-write, so register may run during a post; the running post keeps its snapshot and
     * does not call the new listener.
     */
    private final List<DownloadEvents.EventListener> listeners = new CopyOnWriteArrayList<>();

    public static EventDispatcher getInstance() {
        return INSTANCE;
    }

    public void register(DownloadEvents.EventListener listener) {
        // Null and duplicate listeners are ignored, and duplicates are found by equals.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void post(String message) {
        for (DownloadEvents.EventListener listener : listeners) {
            listener.onEvent(message);
        }
    }
}
