/*
 * Holds one shared map from download tasks to their TaskListener, reached through
 * Store.getInstance().
 */
package sdk.download.core.handler.registry;

import com.ss.android.socialbase.downloader.uv.m;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import sdk.download.core.model.task.entity.TaskListener;

public class TaskRegistry {
    /** The listeners of the running tasks. */
    public static class Store {
        private static final Store INSTANCE = new Store();
        /**
         * ConcurrentHashMap rejects null keys and values.
         */
        public final Map<m, TaskListener> listeners = new ConcurrentHashMap<>();

        public static Store getInstance() {
            return INSTANCE;
        }

        public TaskListener taskListener(m task) {
            // The null check is needed because ConcurrentHashMap.get throws on a null key.
            return task == null ? null : listeners.get(task);
        }
    }
}
