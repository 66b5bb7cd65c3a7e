package sdk.monitor.report.core.upload;

import android.content.Context;

import org.json.JSONObject;

/** The periodic report: the app's details at the time it is made. */
public class RequestParams {
    public final JSONObject json;

    public RequestParams(JSONObject json) {
        this.json = json;
    }

    public static RequestParams create(Context context) {
        JSONObject json = new JSONObject(UploadParams.getContextParams(context));
        try {
            json.put("time", System.currentTimeMillis());
        } catch (Exception ignored) {
        }
        return new RequestParams(json);
    }
}
