/*
 * Sends debug and error messages to Android's Log under one fixed tag, and error also passes the
 * throwable so its stack trace is logged.
 */
package prisaVio.lz05Ju11blz05Juda2u11b.CeeiDCu100CeeiDCubb3u100;

import android.util.Log;

public class PlayerLog {
    private static final String TAG = "NiceVideoPlayer";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(String message, Throwable err) {
        Log.e(TAG, message, err);
    }
}
