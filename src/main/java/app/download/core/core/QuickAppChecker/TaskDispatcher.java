package app.download.core.core.QuickAppChecker;

import android.app.ActivityManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Checks, a while after a quick app was opened, whether it took the screen: the result is true
 * once this app is no longer in the foreground.
 */
public class TaskDispatcher {
    private static final TaskDispatcher INSTANCE = new TaskDispatcher();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static TaskDispatcher getDispatcher() {
        return INSTANCE;
    }

    public void submit(final ResultCallback callback, long delayMillis) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
                ActivityManager.getMyMemoryState(info);
                callback.onResult(info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
            }
        }, delayMillis);
    }
}
