/*
 * Sends messages to the Android debug log under the tag AndroidPicker; debugEnabled defaults to
 * false, so nothing is logged until a caller sets it.
 */
package app.picker.common.dialog;

import android.util.Log;

/**
 * Logging helper for debugging.
 */
public final class PickerLog {

    public static boolean debugEnabled;

    public static void logDebug(Object message) {
        if (!debugEnabled) {
            return;
        }
        Log.d("AndroidPicker", message.toString());
    }

}
