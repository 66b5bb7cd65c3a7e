// Stand-in for the Pangle ad SDK's downloader (an ad service, not rebuilt here).
package com.ss.android.socialbase.downloader.qv;

import com.ss.android.socialbase.downloader.notification.vf;
import com.ss.android.socialbase.downloader.uv.m;

/** Hears a download's stages to keep its notification; the stand-in shows no notification. */
public abstract class cy {
    /** The notification item of the download. */
    public abstract vf vf();

    /** Finished. */
    public void cy(m task) {
    }

    /** Started. */
    public void s(m task) {
    }

    /** Progressed. */
    public void m(m task) {
    }

    /** Paused. */
    public void qv(m task) {
    }

    /** Prepared. */
    public void vf(m task) {
    }

    /** Failed. */
    public void vf(m task, com.ss.android.socialbase.downloader.cy.vf error) {
    }
}
