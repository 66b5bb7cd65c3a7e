// Stand-in for the Pangle ad SDK's downloader (an ad service, not rebuilt here).
package com.ss.android.socialbase.downloader.cy;

/** A download's info record; only its type is used. */
public class vf {
}
