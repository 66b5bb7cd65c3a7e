package sdk.download.core.model.task.entity;

/** What a task was started with: its download listener. */
public interface TaskListener {
    Object getDownloadListener();
}
