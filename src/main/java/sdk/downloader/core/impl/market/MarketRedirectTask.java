/*
 * Builds an HTTPS GET URL from encoded parts held in the global config and sends it with
 * MarketRedirectCallback. That callback then either starts a download or falls back to the market
 * page. The empty result object created in run is shared with the callback, which reports through
 * it.
 */
package sdk.downloader.core.impl.market;

import android.content.Context;
import android.net.Uri;

import com.bytedance.sdk.component.utils.n;

import org.json.JSONObject;

import sdk.downloader.core.impl.global.DownloadCallbacks.Callback;
import sdk.downloader.core.impl.global.GlobalInfo;
import sdk.downloader.core.util.common.codec.StringDecoder;

public final class MarketRedirectTask implements Runnable {

    public final Callback callback;

    public final String appId;

    public final Context context;

    public MarketRedirectTask(final String appId, final Context context, final Callback callback) {
        this.appId = appId;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        final JSONObject config = GlobalInfo.getConfig();
        final JSONObject result = new JSONObject();
        try {
            // The config value "s" is the key used to decode the authority, path and
            // query-parameter name.
            String scheme = config.optString("s");
            String authority = StringDecoder.decode(config.optString("bw"), scheme);
            String path = StringDecoder.decode(config.optString("bx"), scheme);
            String queryKey = StringDecoder.decode(config.optString("by"), scheme);
            Uri.Builder builder = new Uri.Builder();
            builder.scheme("https")
                    .authority(authority)
                    .appendPath(path)
                    .appendQueryParameter(queryKey, this.appId);
            String url = builder.build().toString();
            GlobalInfo.getHttpClient().request("GET", url, null,
                    new MarketRedirectCallback(this, result));
        } catch (Exception e) {
            n.vf(e);
            MarketDownloadHelper.reportResult(this.callback, result, 4, 9, "market://details?id=" + this.appId);
        }
    }
}
