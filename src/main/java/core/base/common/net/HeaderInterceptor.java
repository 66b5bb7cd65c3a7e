/*
 * Adds four fixed identifying headers to each outgoing request before passing it on.
 */
package core.base.common.net;

import com.djipws.ldown.R;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import tai.mengzhu.circle.App;

public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        // addHeader appends rather than replaces, so a same-named header already on the request is
        // sent alongside this one.
        builder.addHeader("appId", "0");
        builder.addHeader("packageName", "com.djipws.ldown");
        builder.addHeader("versionCode", String.valueOf(131));
        builder.addHeader("channel", App.appContext().getString(R.string.channel));
        return chain.proceed(builder.build());
    }
}
