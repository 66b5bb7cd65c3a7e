package core.base.common.util.click;

public class FastClickUtil {

    public static long lastClickTime;

    // True when called again within 400 ms of the previous call
    public static boolean isFastClick() {
        long nowTime = System.currentTimeMillis();
        long timeKey = nowTime - lastClickTime;
        boolean isFast = timeKey <= 400;
        // Updated on every call, so taps 300 ms apart all count as fast.
        lastClickTime = nowTime;
        return isFast;
    }
}
