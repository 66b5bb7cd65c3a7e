/*
 * Handles the reply to the report that MarketReportTask posts. On success, the raw response goes
 * to MarketDownloadHelper.reportDownload with the task's context, app id, callback and result
 * object. On failure, it opens the market details page and reports code 7 with the error message.
 */
package sdk.downloader.core.impl.market;

import android.content.Intent;
import android.net.Uri;

import org.json.JSONObject;

import sdk.downloader.core.api.service.network.DownloadResponseCallback;
import app.download.core.core.core.DownloadHelper.IntentLauncher;

public class MarketReportCallback implements DownloadResponseCallback {

    public final MarketReportTask task;
    public final JSONObject result;

    public MarketReportCallback(MarketReportTask task, JSONObject result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void onSuccess(String response) {
        MarketDownloadHelper.reportDownload(task.context, task.appId, response, task.callback, this.result);
    }

    @Override
    public void onError(Throwable t) {
        Intent intent = MarketDownloadHelper.buildMarketIntent(task.context, Uri.parse("market://details?id=" + task.appId));
        IntentLauncher.launch(intent, task.callback, true);
        // A null throwable is stored as the text "null".
        JsonUtils.put(this.result, "ttdownloader_message", t != null ? t.getMessage() : "null");
        MarketDownloadHelper.reportResult(task.callback, this.result, 7, 5, "market://details?id=" + task.appId);
    }
}
