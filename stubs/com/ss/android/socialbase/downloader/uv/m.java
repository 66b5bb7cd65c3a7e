// Stand-in for the Pangle ad SDK's downloader (an ad service, not rebuilt here).
package com.ss.android.socialbase.downloader.uv;

/** A download task: its listener and its status. */
public class m {
    public Object listener;
    public int status;

    /** Attaches the task's download listener. */
    public void m(Object listener) {
        this.listener = listener;
    }

    /** The task's status: 0 while idle, negative once it failed. */
    public int kk() {
        return status;
    }
}
