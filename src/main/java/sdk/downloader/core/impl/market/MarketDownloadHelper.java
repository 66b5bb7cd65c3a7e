package sdk.downloader.core.impl.market;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import org.json.JSONObject;

import app.download.core.core.core.DownloadHelper.IntentLauncher;
import sdk.downloader.core.impl.global.DownloadCallbacks.Callback;

/** Reads the market lookup's answers, opens the market and logs how it went. */
public class MarketDownloadHelper {
    /** The "data" object of a lookup answer, as text; empty when there is none. */
    public static String parseResponse(String json) {
        JSONObject data = parse(json).optJSONObject("data");
        return data == null ? "" : data.toString();
    }

    /** The download URL in a lookup answer's data. */
    public static String parseUrl(String data) {
        return parse(data).optString("download_url");
    }

    public static void startDownload(Context context, Callback callback, String appId, String url) {
        IntentLauncher.launch(buildMarketIntent(context, Uri.parse(url)), callback, true);
        reportResult(callback, new JSONObject(), 0, 9, url);
    }

    /** The market page's intent; IntentLauncher adds the new-task flag it starts with. */
    public static Intent buildMarketIntent(Context context, Uri uri) {
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    /** Logs the result with its code, type and the URL that was opened. */
    public static void reportResult(Callback callback, JSONObject result, int code, int type, String url) {
        JsonUtils.put(result, "ttdownloader_code", code);
        JsonUtils.put(result, "ttdownloader_type", type);
        JsonUtils.put(result, "url", url);
        Logger.getInstance().log(null, null, result.toString());
    }

    /** Starts the download the report answer names, or opens the app's market page. */
    public static void reportDownload(Context context, String appId, String response, Callback callback, JSONObject result) {
        String url = parseUrl(parseResponse(response));
        if (!TextUtils.isEmpty(url)) {
            startDownload(context, callback, appId, url);
            return;
        }
        String marketUrl = "market://details?id=" + appId;
        IntentLauncher.launch(buildMarketIntent(context, Uri.parse(marketUrl)), callback, true);
        reportResult(callback, result, 6, 5, marketUrl);
    }

    private static JSONObject parse(String json) {
        try {
            return new JSONObject(json);
        } catch (Exception e) {
            return new JSONObject();
        }
    }
}
