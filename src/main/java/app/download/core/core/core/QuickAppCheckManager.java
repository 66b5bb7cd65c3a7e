/*
 * Finishes a quick-app check for a preload task: scheduleCallback hands a result callback and the
 * configured interval to ForegroundChecker, and when it reports, onTaskCallback maps the callback
 * code and result to a task state. Every handled outcome goes through notifyTaskState, which
 * writes to TaskStateStore. Code 7 may also re-post a Runnable parked in pendingTasks under the
 * same key.
 */
package app.download.core.core.core;

import com.ss.android.socialbase.downloader.uv.m;

import java.util.concurrent.ConcurrentHashMap;

import sdk.download.core.handler.PreloadManager;
import app.download.core.core.QuickAppChecker.ResultCallback;
import app.download.core.core.QuickAppChecker.ForegroundChecker;
import app.download.core.core.app.TaskStateStore;
import sdk.downloader.core.api.download.model.DialogParams;
import app.download.core.task.core.task.Request;

/**
 * 快应用任务检测管理类
 */
public class QuickAppCheckManager {

    /**
     * Volatile so the double-checked creation in getInstance hands other threads a fully built
     * object.
     */
    public static volatile QuickAppCheckManager instance;
    /**
     * Runnables keyed by the param's start time; this class only removes entries, in case 7, so a
     * key's runnable is taken at most once.
     */
    public ConcurrentHashMap<Long, Runnable> pendingTasks = null;

    public QuickAppCheckManager() {
        pendingTasks = new ConcurrentHashMap<>();
    }

    public static QuickAppCheckManager getInstance() {
        if (instance == null) {
            synchronized (QuickAppCheckManager.class) {
                if (instance == null) {
                    instance = new QuickAppCheckManager();
                }
            }
        }
        return instance;
    }

    /**
     * 无效的下载任务
     */
    public static boolean isInvalidTask(m task) {
        // True for a null task or a kk() value of 0 or -4; any other value counts as valid.
        return task == null ||
                task.kk() == 0 ||
                task.kk() == -4;
    }

    public long getCheckIntervalMillis() {
        // Falls back to 1200 when the settings lack this key.
        return DownloadHelper.getDownloadSettings().optLong("quick_app_check_internal", 1200L);
    }

    /**
     * 延迟回调处理
     */
    public void scheduleCallback(final PreloadTask task, final int callback, final DialogParams param) {
        // The same task, code and params are captured so the later result is handled in their
        // context.
        ForegroundChecker.getInstance().submit(new ResultCallback() {
            @Override
            public void onResult(boolean result) {
                onTaskCallback(task, result, callback, param);
            }
        }, getCheckIntervalMillis());
    }

    public void onTaskCallback(PreloadTask task, boolean result, int callback, DialogParams param) {
        // A null param fails this test and then throws at getStartTime, so callers must pass one.
        if (param instanceof Request) {
            ((Request) param).setStatus(3);
        }
        // The start time is the key for both the state store and pendingTasks.
        long callbackHc = param.getStartTime();
        // callback codes 4, 5 and 7 are handled; others are ignored
        switch (callback) {
            case 4:
                // Code 4 reports status 2; on failure the task's aborted flag is also cleared.
                if (result) {
                    notifyTaskState(callbackHc, true, 2);
                } else {
                    notifyTaskState(callbackHc, false, 2);
                    task.setAborted(false);
                }
                break;

            case 5:
                // Code 5 reports status 1; on failure the paused flag is cleared.
                if (result) {
                    notifyTaskState(callbackHc, true, 1);
                } else {
                    notifyTaskState(callbackHc, false, 1);
                    task.setPaused(false);
                }

                break;
            case 7:
                // Removed before the result is checked, so a success drops the parked runnable
                // without running it.
                Runnable runnable = pendingTasks.remove(callbackHc);
                if (result) {
                    TaskStateStore.getInstance().setTaskStatus(callbackHc, 1);
                    notifyTaskState(callbackHc, true, 1);
                } else {
                    if (runnable != null) {
                        PreloadManager.getInstance().getHandler()
                                .post(runnable);
                    }
                    notifyTaskState(callbackHc, false, 1);
                }
                break;
        }
    }

    public final void notifyTaskState(long callbackKey, boolean result, int taskStatus) {
        //更新下载任务的状态
        TaskStateStore.getInstance().updateTaskState(callbackKey, result, taskStatus);
        // Only a successful result triggers a task refresh; a failure just updates the store.
        if (result) {
            DownloadHelper.refreshTasks();
        }
    }

}
