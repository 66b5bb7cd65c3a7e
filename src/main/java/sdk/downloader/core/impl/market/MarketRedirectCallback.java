/*
 * Handles the HTTP reply to the redirect request that MarketRedirectTask sends. If the reply
 * yields a download URL, it starts a download through MarketDownloadHelper. If it does not, or if
 * the request fails, it opens the market details page for the task's app id and reports a code, 10
 * for no URL and 11 for an error, through the task's callback.
 */
package sdk.downloader.core.impl.market;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import org.json.JSONObject;

import sdk.downloader.core.api.service.network.DownloadResponseCallback;
import app.download.core.core.core.DownloadHelper.IntentLauncher;

public class MarketRedirectCallback implements DownloadResponseCallback {

    /**
     * The task supplies the context, callback and app id; result is the JSON object the task
     * created and passed in before the request.
     */
    public final MarketRedirectTask task;
    public final JSONObject result;

    public MarketRedirectCallback(MarketRedirectTask task, JSONObject result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void onSuccess(String json) {
        boolean success = false;
        // The body must survive two parse steps, first the response and then the URL, and an empty
        // value at any step leaves success false.
        if (!TextUtils.isEmpty(json)) {
            String response = MarketDownloadHelper.parseResponse(json);
            if (!TextUtils.isEmpty(response)) {
                String downloadUrl = MarketDownloadHelper.parseUrl(response);
                if (!TextUtils.isEmpty(downloadUrl)) {
                    success = true;
                    MarketDownloadHelper.startDownload(task.context, task.callback, task.appId, downloadUrl);
                }
            }
        }
        // No download URL could be resolved: open the market page instead
        if (!success) {
            Intent intent = MarketDownloadHelper.buildMarketIntent(task.context, Uri.parse("market://details?id=" + task.appId));
            IntentLauncher.launch(intent, task.callback, true);
            MarketDownloadHelper.reportResult(task.callback, this.result, 10, 9, "market://details?id=" + task.appId);
        }
    }

    @Override
    public void onError(Throwable t) {
        Intent intent = MarketDownloadHelper.buildMarketIntent(task.context, Uri.parse("market://details?id=" + task.appId));
        IntentLauncher.launch(intent, task.callback, true);
        // Stores the error message, or the text "null" when no throwable is passed.
        JsonUtils.put(this.result, "ttdownloader_message", t != null ? t.getMessage() : "null");
        MarketDownloadHelper.reportResult(task.callback, this.result, 11, 9, "market://details?id=" + task.appId);
    }
}
