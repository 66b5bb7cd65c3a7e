/*
 * Holds the ad settings as mutable static fields that the whole process shares: the app id, a
 * config version, one code id per ad format, and the on/off switches. Code ids start empty and are
 * filled through the setters. AdManager reads them through the getters when it builds each ad
 * request. getSplashCodeId chooses between the splash id and the huawei id by reading the app's
 * channel string resource. For that reason it needs the application context to be ready before it
 * is called.
 */
package misadex.core.base.manager;

import android.text.TextUtils;

import com.djipws.ldown.R;

import tai.mengzhu.circle.App;

/**
 * 广告参数
 */
public class AdConfig {

    public static String appId = "YOUR_APP_ID";
    public static String configVersion = "1";
    /**
     * Code ids start empty and are filled through the setters; AdManager reads them through the
     * getters.
     */
    public static String defaultCodeId = "";
    public static String nativeCodeId = "";
    public static String bannerCodeId = "";
    public static String videoCodeId = "";
    public static String interstitialCodeId = "";
    public static String fullScreenCodeId = "";
    public static String splashCodeId = "";
    public static String huaweiCodeId = "";
    public static int adCount = 1;
    /**
     * Every ad call in AdManager runs only when adEnabled is true and isAdBlocked is false.
     * Either flag alone turns ads off.
     */
    public static boolean adEnabled = true;
    public static boolean preloadEnabled = true;

    public static boolean isAdBlocked = false;


    public static boolean isDebug;

    public static void ignoreValue(String o) {

    }

    /**
     * Reads R.string.channel through App.appContext() on every call, so the context must already
     * exist. The comparison is exact and case-sensitive: "Huawei" or "huawei " gives false.
     * Calling equals on the literal means a null channel also gives false instead of throwing.
     */
    public static boolean isHuaweiChannel() {
        String channel = App.appContext().getString(R.string.channel);
        return "huawei".equals(channel);
    }

    public static String getConfigVersion() {
        return configVersion;
    }

    public static void setConfigVersion(String configVersion) {
        AdConfig.configVersion = configVersion;
    }

    public static String getDefaultCodeId() {
        return defaultCodeId;
    }

    public static void setDefaultCodeId(String defaultCodeId) {
        AdConfig.defaultCodeId = defaultCodeId;
    }

    public static String getNativeCodeId() {
        return nativeCodeId;
    }

    public static void setNativeCodeId(String nativeCodeId) {
        AdConfig.nativeCodeId = nativeCodeId;
    }

    public static String getBannerCodeId() {
        return bannerCodeId;
    }

    public static void setBannerCodeId(String bannerCodeId) {
        AdConfig.bannerCodeId = bannerCodeId;
    }

    public static String getInterstitialCodeId() {
        return interstitialCodeId;
    }

    public static void setInterstitialCodeId(String interstitialCodeId) {
        AdConfig.interstitialCodeId = interstitialCodeId;
    }

    public static String getFullScreenCodeId() {
        return fullScreenCodeId;
    }

    public static void setFullScreenCodeId(String fullScreenCodeId) {
        AdConfig.fullScreenCodeId = fullScreenCodeId;
    }

    /**
     * The channel check comes first and wins over any configured splash id. With channel "huawei"
     * it returns huaweiCodeId even when splashCodeId is "abc". On any other channel, an empty or
     * null splashCodeId also falls back to huaweiCodeId, because TextUtils.isEmpty treats null as
     * empty.
     */
    public static String getSplashCodeId() {
        if (isHuaweiChannel()) {
            return huaweiCodeId;
        }
        // Only a non-empty splash id is returned here, so clearing it with setSplashCodeId("") or
        // null switches back to huaweiCodeId.
        if (!TextUtils.isEmpty(splashCodeId)) {
            return splashCodeId;
        }
        return huaweiCodeId;
    }

    public static void setSplashCodeId(String splashCodeId) {
        AdConfig.splashCodeId = splashCodeId;
    }

    public static void setHuaweiCodeId(String huaweiCodeId) {
        AdConfig.huaweiCodeId = huaweiCodeId;
    }
}
