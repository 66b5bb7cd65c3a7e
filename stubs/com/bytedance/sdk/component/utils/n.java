// Stand-in for the Pangle ad SDK (an ad service, not rebuilt here).
package com.bytedance.sdk.component.utils;

import android.util.Log;

/** The SDK's log. */
public class n {
    public static void qv(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void vf(Throwable throwable) {
        Log.w("TTAd", throwable);
    }
}
