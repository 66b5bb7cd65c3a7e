/*
 * Formats download-SDK log messages and passes them to n.qv under the "[TTDownloaderLogger]" tag.
 * When both an sdk id and a version are given, it puts a prefix before the message. One shared
 * instance is held in LoggerHolder.
 */
package sdk.downloader.core.impl.market;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.n;

public class Logger {

    public Logger() {
    }

    public static Logger getInstance() {
        return LoggerHolder.getInstance();
    }

    public void log(String sdkId, String sdkVersion, String msg) {
        StringBuilder builder = new StringBuilder();
        // The prefix is added only when both values are non-empty; for example, id "ad" and
        // version "2" put "sdk:ad.2:" before the message.
        if (!TextUtils.isEmpty(sdkId) && !TextUtils.isEmpty(sdkVersion)) {
            builder.append(String.format("sdk:%s.%s:", sdkId, sdkVersion));
        }

        builder.append(msg);
        n.qv("[TTDownloaderLogger]", builder.toString());
    }

    // Builds the sdk prefix but outputs nothing
    public void logSdkTag(String sdkId, String sdkVersion, String tag) {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(sdkId) && !TextUtils.isEmpty(sdkVersion)) {
            builder.append(String.format("sdk:%s.%s:", sdkId, sdkVersion));
        }
    }

    public static class LoggerHolder {
      public static Logger INSTANCE = new Logger();

      public static Logger getInstance() {
          return INSTANCE;
      }
    }
}
