// Stand-in for the Pangle ad SDK's downloader (an ad service, not rebuilt here).
package com.ss.android.socialbase.downloader.uv;

/** A download task: its listener and its status. */
public class m {
    public Object listener;
    public int status;
    public boolean showsNotification;
    public boolean silent;
    public boolean finished;

    /** Attaches the task's download listener. */
    public void m(Object listener) {
        this.listener = listener;
    }

    /** The task's status: 0 while idle, negative once it failed. */
    public int kk() {
        return status;
    }

    /** Whether the download shows a notification. */
    public boolean hl() {
        return showsNotification;
    }

    /** Whether the download runs without notifying. */
    public boolean yc() {
        return silent;
    }

    /** Whether the download has finished. */
    public boolean aa() {
        return finished;
    }
}
