/*
 * Singleton for sending caller-supplied JSON outside the scheduled path. Both methods turn the
 * reporter's report key into a value through a call on s. They pass that value, with context
 * params, a key and the data, to ReportCache.sign, and they swallow every throwable.
 */
package sdk.monitor.report.core;

import android.annotation.SuppressLint;
import android.content.Context;

import com.bytedance.vf.s.uv.s;

import org.json.JSONObject;

import sdk.monitor.report.core.upload.ReportCache;
import sdk.monitor.report.core.upload.UploadParams;

/**
 * report helper.
 */
public class ReportUploader {
    @SuppressLint("StaticFieldLeak")
    public static volatile ReportUploader instance;
    public volatile Context context;

    public ReportUploader(Context context) {
        this.context = context;
    }

    /**
     * The instance is built from ReportManager's context at the moment of the first call.
     */
    public static ReportUploader getInstance() {
        if (instance == null) {
            instance = new ReportUploader(ReportManager.getContext());
        }
        return instance;
    }

    /**
     * 供外部直传数据.
     *
     * @param dataJson : json
     */
    public void upload(JSONObject dataJson) {
        // JSONObject.length counts keys, so an empty object returns without doing any work.
        if (dataJson == null || dataJson.length() <= 0) {
            return;
        }
        try {
            String hash = s.WT7KtĎWT7KtޕĎ(ReportManager.getEventReporter().getReportKey());
            String val = ReportCache.sign(
                    UploadParams.getContextParams(context), UploadParams.getUploadKey(), hash, dataJson, s.rpRTxIĄrpRTxIຽĄ());
            // The tag is added after sign has run and before the JSON is turned into text for the
            // send call.
            dataJson.put("upload_scene", "direct"); // 标记是外部直接上传数据
            // sign's return value is passed to ReportCache.remove only when the result from s
            // reports code 0.
            if (s.uxtpGċuxtpGစċ(hash, dataJson.toString()).isSuccess()) {
                ReportCache.remove(val);
            }
        } catch (Throwable ignore) {
            //
        }
    }

    /**
     * 供外部直传数据并获取返回值.
     *
     * @param dataJson : json
     */
    public String uploadForResult(JSONObject dataJson) {
        if (dataJson == null || dataJson.length() <= 0) {
            return null;
        }
        try {
            String hash = s.WT7KtĎWT7KtޕĎ(ReportManager.getEventReporter().getReportKey());
            return ReportCache.sign(
                    UploadParams.getContextParams(context), UploadParams.getResultKey(), hash, dataJson, s.BkqdRďBkqdRȇď());
        } catch (Throwable ignore) {
            //
        }
        // Reached both on any thrown error and when sign itself fails, so callers get null in
        // either case, just as for empty input.
        return null;
    }
}
