/*
 * Initializes and starts the TTAdSdk ad SDK and keeps a personalized-ads switch in shared
 * preferences. init and initSdk call TTAdSdk.init with the buildConfig result only the first time,
 * then always go through startSdk. startSdk uses the static starting flag so that only one
 * TTAdSdk.start is in flight; a failed start clears the flag so a later call can retry. The switch
 * is stored under "isOpen" in the "ADNotice" preferences and defaults to true. personalAdsDataJson
 * turns it into the config data string, both when the first config is built and when
 * setPersonalAdsEnabled pushes an update.
 */
package ResourceIds.app.core.ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.json.JSONArray;
import org.json.JSONObject;

import misadex.core.base.manager.AdConfig;
import tai.mengzhu.circle.App;

/**
 * 头条 SDK 初始化入口。
 */
public class AdSdkHelper {
    /**
     * Set after the first TTAdSdk.init so later initSdk calls skip init and only start.
     */
    public static boolean initialized = false;
    /**
     * True from the first start attempt onward; only a failed start resets it, so after a success
     * it stays true for the process.
     */
    public static boolean starting = false;

    public static void init(TTAdSdk.Callback callback) {
        initSdk(callback);
    }

    /**
     * Returns its argument so a caller can set and test the flag in one expression.
     */
    public static boolean setStarting(boolean starting) {
        AdSdkHelper.starting = starting;
        return starting;
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    /**
     * The app id comes from AdConfig.getConfigVersion(), and the data field carries
     * personal_ads_type taken from the stored preference at build time.
     */
    public static TTAdConfig buildConfig() {
        return new TTAdConfig.Builder()
                .appId(AdConfig.getConfigVersion())
                .directDownloadNetworkType()
                .data(personalAdsDataJson(isPersonalAdsEnabled()))
                .allowShowNotify(true)
                .debug(false)
                .supportMultiProcess(false)
                .build();
    }

    public static void startSdk(final TTAdSdk.Callback callback) {
        if (!starting) {
            starting = true;
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    if (callback != null) {
                        callback.success();
                    }
                }

                @Override
                public void fail(int code, String msg) {
                    // allow a later call to retry starting the SDK
                    setStarting(false);
                    if (callback != null) {
                        callback.fail(code, msg);
                    }
                }
            });
        } else if (callback != null) {
            // Reached when a start was already attempted; success is reported at once, without
            // waiting for a pending start that may still fail.
            callback.success();
        }
    }

    /**
     * apply writes the preference asynchronously, and the running SDK then gets a config carrying
     * only the new data field.
     */
    public static void setPersonalAdsEnabled(boolean enabled) {
        App.appContext().getSharedPreferences("ADNotice", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("isOpen", enabled)
                .apply();
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder()
                .data(personalAdsDataJson(enabled))
                .build());
    }

    /**
     * Example: true gives [{"name":"personal_ads_type","value":"1"}] and false gives value "0"; if
     * building the JSON throws, an empty string is returned instead.
     */
    public static String personalAdsDataJson(boolean enabled) {
        try {
            JSONArray jsonArray = new JSONArray();
            JSONObject paType = new JSONObject();
            paType.put("name", "personal_ads_type");
            paType.put("value", enabled ? "1" : "0");
            jsonArray.put(paType);
            return jsonArray.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * TTAdSdk.init must run before startSdk, so the init guard comes first.
     */
    public static void initSdk(final TTAdSdk.Callback callback) {
        if (!initialized) {
            TTAdSdk.init(App.appContext(), buildConfig());
            initialized = true;
        }
        startSdk(callback);
    }

    public static boolean isPersonalAdsEnabled() {
        // Returns true when the key was never written.
        return App.appContext().getSharedPreferences("ADNotice", Context.MODE_PRIVATE)
                .getBoolean("isOpen", true);
    }
}
