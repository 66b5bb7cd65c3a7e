// Stand-in for the Pangle ad SDK's downloader (an ad service, not rebuilt here).
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

/** The downloader's components; the stand-in is handed no application context, so it answers null. */
public class m {
    public static Context appContext;

    public static Context zg() {
        return appContext;
    }
}
