// Stand-in for the Pangle ad SDK's event upload (an ad service, not rebuilt here): it sends
// nothing, so every upload comes back as not sent.
package com.bytedance.vf.s.uv;

import sdk.monitor.report.core.ReportResult;

public class s {
    /** The report key, handed back as given. */
    public static String WT7KtĎWT7KtޕĎ(String key) {
        return key;
    }

    /** The level of a direct upload. */
    public static int rpRTxIĄrpRTxIຽĄ() {
        return 1;
    }

    /** The level of an upload whose result is asked for. */
    public static int BkqdRďBkqdRȇď() {
        return 2;
    }

    /** Uploads the body; the stand-in has no ad service to send it to. */
    public static ReportResult uxtpGċuxtpGစċ(String hash, String body) {
        return new ReportResult(-1, "no ad service");
    }
}
