/*
 * Delivers a network result as either the response body string or the error.
 */
package sdk.downloader.core.api.service.network;

public interface DownloadResponseCallback {
    void onSuccess(String body);

    void onError(Throwable t);
}
