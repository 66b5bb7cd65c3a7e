// Stand-in for the Pangle ad SDK's downloader (an ad service, not rebuilt here).
package com.ss.android.socialbase.downloader.notification;

/** A download's notification item. */
public class vf {
}
