/*
 * Holds the market code's shared HTTP plumbing: one OkHttp-backed client, a gzip helper for upload
 * bodies, and a pass-through to the settings the downloader registry holds. Both request paths
 * build an OkHttp Request and pass it to one enqueue method. That method runs the call
 * asynchronously, reads the whole body and sends it to onSuccess or onError according to the
 * status code.
 */
package sdk.downloader.core.impl.global;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import sdk.downloader.core.api.service.network.DownloadResponseCallback;
import sdk.downloader.core.app.global.DownloadComponents;

/** The market tasks' configuration, HTTP client and upload compressor. */
public class GlobalInfo {
    /**
     * Built once when the class loads and shared, so every request uses the same OkHttp connection
     * pool and dispatcher.
     */
    private static final HttpClient HTTP_CLIENT = new HttpClient(new OkHttpClient());
    private static final UploadClient UPLOAD_CLIENT = new UploadClient();

    /** The settings the host handed to the downloader's registry. */
    public static JSONObject getConfig() {
        return DownloadComponents.getSettings();
    }

    public static HttpClient getHttpClient() {
        return HTTP_CLIENT;
    }

    public static UploadClient getUploadClient() {
        return UPLOAD_CLIENT;
    }

    public static class HttpClient {
        private final OkHttpClient client;

        public HttpClient(OkHttpClient client) {
            this.client = client;
        }

        public void request(String method, String url, Map<String, String> headers, DownloadResponseCallback callback) {
            // The body is null, so method must be one that allows no body, such as GET; OkHttp
            // throws IllegalArgumentException for POST or PUT with a null body.
            Request.Builder builder = new Request.Builder().url(url).method(method, null);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    // header() replaces any earlier value for the same name rather than adding a
                    // second one.
                    builder.header(header.getKey(), header.getValue());
                }
            }
            enqueue(builder.build(), callback);
        }

        /** Posts the body; the int is a request flag that this client does not use. */
        public void post(String url, byte[] body, String contentType, int flags, DownloadResponseCallback callback) {
            Request request = new Request.Builder().url(url)
                    .post(RequestBody.create(body, MediaType.parse(contentType))).build();
            enqueue(request, callback);
        }

        private void enqueue(Request request, final DownloadResponseCallback callback) {
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Connection, timeout and cancellation failures arrive here on an OkHttp
                    // worker thread, so callbacks must not touch views directly.
                    callback.onError(e);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is read fully as a string even for error statuses, which also
                    // closes it; a 404, for example, ends in onError with "HTTP 404" and the body
                    // is dropped.
                    String body = response.body() != null ? response.body().string() : null;
                    // Only codes 200 to 299 count as success.
                    if (response.isSuccessful()) {
                        callback.onSuccess(body);
                    } else {
                        callback.onError(new IOException("HTTP " + response.code()));
                    }
                }
            });
        }
    }

    public static class UploadClient {
        /** Gzips the first length bytes of data. */
        public byte[] compress(byte[] data, int length) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
                // length must lie within data, or write throws an IndexOutOfBoundsException that
                // is not caught here.
                gzip.write(data, 0, length);
            } catch (IOException e) {
                // On an IOException the raw input is returned, so the caller cannot tell from the
                // result alone whether it was compressed.
                return data;
            }
            // Read after try-with-resources has closed the gzip stream, because close writes the
            // gzip trailer; reading earlier would give a truncated stream.
            return out.toByteArray();
        }
    }
}
