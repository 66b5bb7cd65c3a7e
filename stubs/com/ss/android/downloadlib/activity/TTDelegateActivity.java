// Stand-in for the Pangle ad SDK's downloader (an ad service, not rebuilt here).
package com.ss.android.downloadlib.activity;

import sdk.download.core.handler.callback.base.TaskCallback;
import sdk.download.core.model.task.entity.TaskListener;

/** The SDK's delegate screen. This stand-in has no screen, so the delegation finishes at once. */
public class TTDelegateActivity {
    public static void noBrcĚnoBrcЮĚ(TaskListener listener, TaskCallback callback) {
        if (callback != null) {
            callback.onComplete();
        }
    }
}
