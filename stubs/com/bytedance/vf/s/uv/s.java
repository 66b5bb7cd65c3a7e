// Stand-in for the Pangle ad SDK's event upload (an ad service, not rebuilt here): it sends
// nothing, so every upload comes back as not sent.
package com.bytedance.vf.s.uv;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import sdk.monitor.report.core.ReportResult;

public class s {
    /** The MD5 of the report key, in hex. */
    public static String WT7KtĎWT7KtޕĎ(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(key).getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return "";
        }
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
