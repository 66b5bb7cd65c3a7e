// Stand-in for the Pangle ad SDK's downloader (an ad service, not rebuilt here).
package com.ss.android.socialbase.downloader.qv;

/** A download result record; only its type is used. */
public class bz {
}
