/*
 * Static helpers that read the display metrics: screen size in pixels, the status bar height,
 * dp-to-pixel conversion and screen width in dp. One helper detaches a view from its parent
 * ViewGroup.
 */
package misadex.core.base.manager;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * 获取状态栏的高度
     */
    public static float getStatusBarHeight(Context context) {
        float result = 0;
        // Looks up the platform dimen "status_bar_height" by name. getIdentifier returns 0 when
        // the name is not found, which leaves the result at 0.
        int resId = context.getApplicationContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            result = context.getApplicationContext().getResources().getDimensionPixelSize(resId);
        }
        return result;
    }

    public static int getScreenHeightWithStatusBar(Context context) {
        // The float sum is truncated to an int. For example, 2340 px plus a 63 px status bar gives
        // 2403.
        return (int) (getScreenHeight(context) + getStatusBarHeight(context));
    }

    public static int dip2px(Context context, float dipValue){
        float density = context.getResources().getDisplayMetrics().density;
        // A non-positive density is treated as 1.
        density = density <= 0 ? 1 : density;
        // Adding 0.5f rounds positive values to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5, which is 28. Negative inputs are truncated toward zero instead, so -10 dp
        // gives -27.
        return (int) (dipValue * density + 0.5f);
    }
    /**
     * 获取屏幕宽度
     */
    public static float getScreenWidthDp(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        density = density <= 0 ? 1 : density;
        // The 0.5f is added to a float and never truncated, so the result is half a dp over the
        // exact width. For example, 1080 px at density 3.0 returns 360.5.
        return context.getResources().getDisplayMetrics().widthPixels / density + 0.5f;
    }

    public static void removeFromParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        // Only ViewGroup parents can remove a child, so a view under any other kind of ViewParent
        // is left where it is.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
