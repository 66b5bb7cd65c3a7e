package app.download.core.core.app;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The last known status and check result of each task, by its start time. */
public class TaskStateStore {
    private static final TaskStateStore INSTANCE = new TaskStateStore();
    public final Map<Long, Integer> statuses = new ConcurrentHashMap<>();
    public final Map<Long, Boolean> results = new ConcurrentHashMap<>();

    public static TaskStateStore getInstance() {
        return INSTANCE;
    }

    public void setTaskStatus(long key, int status) {
        statuses.put(key, status);
    }

    public void updateTaskState(long key, boolean result, int status) {
        results.put(key, result);
        statuses.put(key, status);
    }
}
