package app.download.core.core.QuickAppChecker;

import android.app.ActivityManager;

import sdk.download.core.handler.PreloadManager;

/**
 * Checks, a while after a quick app was opened, whether it took the screen: the result is true
 * once this app is no longer in the foreground.
 */
public class ForegroundChecker {
    private static final ForegroundChecker INSTANCE = new ForegroundChecker();

    public static ForegroundChecker getInstance() {
        return INSTANCE;
    }

    public void submit(final ResultCallback callback, long delayMillis) {
        PreloadManager.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
                ActivityManager.getMyMemoryState(info);
                callback.onResult(info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
            }
        }, delayMillis);
    }
}
