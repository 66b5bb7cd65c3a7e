// Stand-in for the Pangle ad SDK (an ad service, not rebuilt here).
package com.ss.android.downloadlib.cy;

/** The download library's own failure, which guards let through. */
public class vf extends RuntimeException {
    public vf(Throwable cause) {
        super(cause);
    }
}
