// Stand-in for the Pangle ad SDK (an ad service, not rebuilt here): it starts and loads no ad;
// every load answers "no ad" through the same onError callback a failed load uses, so the app's code goes on.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    public static final int NO_AD = -1;
    public static final String NO_AD_MESSAGE = "no ad (stand-in SDK)";

    private static final TTAdNative NO_AD_NATIVE = new TTAdNative() {
        @Override
        public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            listener.onError(NO_AD, NO_AD_MESSAGE);
        }

        @Override
        public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            listener.onError(NO_AD, NO_AD_MESSAGE);
        }

        @Override
        public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
            listener.onError(NO_AD, NO_AD_MESSAGE);
        }
    };

    private static final TTAdManager MANAGER = context -> NO_AD_NATIVE;

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig) {
    }

    public static void start(Callback callback) {
        if (callback != null) {
            callback.success();
        }
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public static void updateAdConfig(TTAdConfig adConfig) {
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }
}
