/*
 * Tracks live activities in creation order and answers which one sits before a given activity.
 * init builds one shared instance and registers it for the application's activity lifecycle
 * callbacks, and getInstance fails until init has run.
 */
package lib.ui.arch.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Stack;

public class SwipeBackActivityManager implements Application.ActivityLifecycleCallbacks {
    /**
     * Oldest first; an activity stays here from creation until destruction, so stopped background
     * activities still count.
     */
    public Stack<Activity> activityStack = new Stack<>();

    public static SwipeBackActivityManager instance;

    public static SwipeBackActivityManager getInstance() {
        // Throws an Error, not an Exception, so catch (Exception) blocks do not swallow it.
        if (instance == null) {
            throw new IllegalAccessError("the QMUISwipeBackActivityManager is not initialized; please call QMUISwipeBackActivityManager.init(Application) in your application.");
        }
        return SwipeBackActivityManager.instance;
    }

    /**
     * 触发初始化行为，请在自己的 Application 调用
     */
    public static void init(Application application) {
        // Only the first call creates and registers the instance; repeat calls do nothing, so
        // callbacks are not registered twice.
        if (instance == null) {
            instance = new SwipeBackActivityManager();
            application.registerActivityLifecycleCallbacks(instance);
        }
    }

    public boolean hasPreviousActivity() {
        return activityStack.size() > 1;
    }

    public Activity getPreviousActivity(Activity currentActivity) {
        Activity pre;
        try {
            // With fewer than two entries there is no previous activity; any exception while
            // reading the stack also yields null.
            if (activityStack.size() <= 1) {
                return null;
            }
            /**
             * 若当前栈数量大于1，则取 stack.size()-2 处的元素作为前一个 activity
             */
            pre = activityStack.get(activityStack.size() - 2);
        } catch (Exception e) {
            return null;
        }
        try {
            // With stack [A, B, C] and current B, the first pick is B, so indexOf gives 1 and A is
            // returned; when current is not the pick, the second-from-top is returned as is, and a
            // null current is swallowed by the catch.
            if (currentActivity.equals(pre)) {
                /**
                 * 取到的前一个 activity 就是当前 activity，此时改用 indexOf
                 */
                int indexOf = activityStack.indexOf(currentActivity);

                if (indexOf > 0) {
                    /**
                     * indexOf == 0 意味着当前栈底元素就是当前 activity，不存在什么前一个 activity
                     */
                    pre = activityStack.get(indexOf - 1);
                } else if (activityStack.size() == 2) {
                    /**
                     * 栈大小为 2 时取栈顶元素
                     */
                    pre = activityStack.lastElement();
                }
            }
        } catch (Exception e) {
        }

        return pre;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // Appended, so the newest activity is last.
        activityStack.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Removes the first occurrence; an untracked activity leaves the stack unchanged.
        activityStack.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }
}
