package sdk.monitor.report.core.upload;

import android.content.Context;

import org.json.JSONObject;

import sdk.download.lib.monitor.util.JsonUtils;

/** The periodic report: the app's details at the time it is made. */
public class RequestParams {
    public final JSONObject json;

    public RequestParams(JSONObject json) {
        this.json = json;
    }

    public static RequestParams create(Context context) {
        JSONObject json = new JSONObject(UploadParams.getContextParams(context));
        JsonUtils.putSafely(json, "time", System.currentTimeMillis());
        return new RequestParams(json);
    }
}
