/*
 * Posts a small JSON payload carrying the app id to a URL decoded from the global config. The
 * payload is compressed by the upload client first, and MarketReportCallback handles the reply.
 */
package sdk.downloader.core.impl.market;

import android.content.Context;

import org.json.JSONObject;

import sdk.downloader.core.impl.global.DownloadCallbacks.Callback;
import sdk.downloader.core.impl.global.GlobalInfo;
import sdk.downloader.core.util.common.codec.StringDecoder;

public final class MarketReportTask implements Runnable {

    public final Callback callback;

    public final String appId;

    public final Context context;

    public MarketReportTask(final String appId, final Context context, final Callback callback) {
        this.appId = appId;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        final JSONObject config = GlobalInfo.getConfig();
        // The config value "s" is the key used to decode the URL held under "x".
        String scheme = config.optString("s");
        final JSONObject result = new JSONObject();
        String url = StringDecoder.decode(config.optString("x"), scheme);
        JSONObject payload = new JSONObject();
        JsonUtils.put(payload, "t", "v");
        JsonUtils.put(payload, "p", this.appId);
        // The payload holds "t" set to "v" and "p" set to the app id; getBytes uses the platform
        // default charset.
        byte[] data = payload.toString().getBytes();
        byte[] compressed = GlobalInfo.getUploadClient().compress(data, data.length);
        // There is no try block here, unlike MarketRedirectTask, so an exception from decoding,
        // compressing or posting reaches whatever runs the task.
        GlobalInfo.getHttpClient().post(url, compressed, "application/octet-stream;tt-data=a",
                0, new MarketReportCallback(this, result));
    }
}
