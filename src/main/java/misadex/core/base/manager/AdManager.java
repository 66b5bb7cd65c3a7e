/*
 * Loads and shows banner, native express and full-screen video ads through one shared TTAdNative
 * held by a lazily created singleton. Callers use getInstance(), call setActivity with a live
 * Activity, then call a show or load method. Each public show method, and loadInterstitialAd,
 * first checks AdConfig.adEnabled and AdConfig.isAdBlocked. When ads are off, the full-screen
 * methods post AdFinishEvent and loadInterstitialAd posts AdsConfig, so EventBus subscribers are
 * still notified. For full-screen ads, showFullScreenVideo shows the preloaded fullScreenVideoAd
 * or, if none is stored, loads one to show at once. Closing the ad posts AdFinishEvent and starts
 * the next preload.
 */
package misadex.core.base.manager;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import ResourceIds.app.core.ad.AdFinishEvent;
import ResourceIds.app.core.ad.AdSdkHelper;
import ResourceIds.app.core.ad.AdsConfig;
import tai.mengzhu.circle.App;
import tai.mengzhu.circle.ad.AdActivity;

/**
 * 广告管理类
 * <p>
 * - 使用 getInstance() 获取实例，调用setActivity(Activity)时赋值一个有效可用的Activity
 */
public class AdManager {

    /**
     * Created on the first getInstance call. It is a plain static with no locking, and it keeps
     * the last Activity given to it between calls.
     */
    public static AdManager instance;
    public Activity activity;
    /**
     * Built when the object is constructed, from the application context, so it does not depend on
     * the Activity field.
     */
    public TTAdNative adNative = AdSdkHelper.getAdManager().createAdNative(App.appContext());

    /**
     * The preloaded full-screen ad. It is set only by loadFullScreenAd(false) and cleared in
     * showFullScreenVideo's onAdClose, so a non-null value means an ad that has not been shown
     * yet.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        // If the helper returned null during construction, each later getInstance call tries to
        // create the TTAdNative again.
        if (instance.adNative == null) {
            instance.adNative = AdSdkHelper.getAdManager().createAdNative(App.appContext());
        }
        return instance;
    }

    /**
     * Returns this so calls can be chained, as getInstance().setActivity(a).showBannerAd(c). The
     * activity must be set before any show call. showBannerAd and showNativeExpressAd pass it to
     * ScreenUtils.getScreenWidthDp, which calls getResources() on it directly.
     */
    public AdManager setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public void showBannerAd(final ViewGroup container) {
        if (!AdConfig.adEnabled || AdConfig.isAdBlocked) {
            return;
        }
        // Requests a banner as wide as the screen in dp. For example, 1080 px at density 3.0 gives
        // 360.5.
        float expressViewWidth = ScreenUtils.getScreenWidthDp(activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getBannerCodeId())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewWidth, 0)//期望模板广告view的size,单位dp
                .build();
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG", "showBannerBottom code==" + code + ", message = " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                //返回可用的广告数组
                if (list == null || list.isEmpty() || list.get(0) == null) {
                    return;
                }
                // Only the first ad in the list is used, even though the request already asks for
                // one.
                TTNativeExpressAd ad = list.get(0);
                ad.setSlideIntervalTime(3000);//3秒轮询间隔
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // The view is attached only after rendering succeeds. removeAllViews runs
                        // first, so a repeated call replaces the old banner instead of stacking a
                        // second one.
                        View expressNewView = ad.getExpressAdView();
                        if (expressNewView != null && container != null) {
                            container.removeAllViews();
                            container.addView(expressNewView);
                        }
                    }
                });
                //dislike设置
                ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        // Once the user dismisses the ad through the dislike dialog, the banner is
                        // removed by clearing the whole container.
                        container.removeAllViews();
                    }

                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
                // Both listeners are registered before render() is called, so the render and
                // dislike callbacks have somewhere to go.
                ad.render();
            }
        });
    }

    /**
     * 加载插屏广告
     */
    public void loadInterstitialAd() {
        // When there is no TTAdNative or ads are switched off, this posts AdsConfig through
        // initAdCallback instead of loading. A load error, by contrast, is only logged and posts
        // nothing.
        if (adNative == null || !AdConfig.adEnabled || AdConfig.isAdBlocked) {
            initAdCallback();
            return;
        }
        // The interstitial is requested as a full-screen video ad, using the interstitial code id
        // rather than the full-screen one.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getInterstitialCodeId())
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(1)
                .build();
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.i("广告TAG", "插屏广告，" + code + " : " + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                // The ad is shown as soon as it loads, using the current activity. The interaction
                // listener is set only after that, and all of its callbacks are empty.
                ttFullScreenVideoAd.showFullScreenVideoAd(activity);
                ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {

                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                // Reaching the cached state only replaces the listener with another empty one.
                // Nothing is shown or stored from here.
                ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {

                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
            }

            @Override
            public void onFullScreenVideoCached() {

            }
        });
    }

    /**
     * Posts AdsConfig through EventBus.
     */
    public final void initAdCallback() {
        // Used by loadInterstitialAd as its only notification when ads are unavailable.
        EventBus.getDefault().post(new AdsConfig());
    }

    /**
     * 原生模板广告
     */
    public void showNativeExpressAd(ViewGroup container) {
        // Unlike showBannerAd, a null container is rejected before any work is done.
        if (!AdConfig.adEnabled || AdConfig.isAdBlocked || container == null) {
            return;
        }
        // The container is cleared before loading starts, so the previous ad is gone even if the
        // new load fails.
        container.removeAllViews();
        float expressViewWidth = ScreenUtils.getScreenWidthDp(activity);//期望模板广告view的size,单位dp
        float expressViewHeight = 0;
        loadNativeExpressAd(container,
                new AdSlot.Builder()
                        .setCodeId(AdConfig.getNativeCodeId())
                        .setAdCount(1)
                        .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                        .build());
    }

    /**
     * Same checks as showVideoAdOrFallback, plus a one-shot gate on AdActivity.adEnabled. The
     * first call that finds it true sets it to false and shows a video. Later calls post
     * AdFinishEvent until other code sets it to true again.
     */
    public void showFullScreenAd() {
        if (adNative == null || !AdConfig.adEnabled || AdConfig.isAdBlocked) {
            showFullScreenFallback();
            return;
        }
        if (AdActivity.adEnabled) {
            AdActivity.adEnabled = false;
            showFullScreenVideo();
        } else {
            showFullScreenFallback();
        }
    }

    /**
     * When isShow is true, the ad is shown as soon as it loads, and a load error posts
     * AdFinishEvent so the caller's flow continues. When isShow is false, the loaded ad is stored
     * in fullScreenVideoAd for showFullScreenVideo, and an error is only logged.
     */
    public void loadFullScreenAd(final boolean isShow) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getFullScreenCodeId())
                .build();
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                Log.i("广告TAG", "全屏视频广告，" + code + " : " + msg);
                if (isShow) {
                    showFullScreenFallback();
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                if (!isShow) {
                    // Preload path. The stored ad gets an empty listener further down, and
                    // showFullScreenVideo replaces that listener before showing it.
                    fullScreenVideoAd = ttFullScreenVideoAd;
                } else {
                    ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            Log.d("广告TAG", "Callback --> FullVideoAd show");
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            Log.d("广告TAG", "Callback --> FullVideoAd bar click");
                        }

                        @Override
                        public void onAdClose() {
                            Log.d("广告TAG", "Callback --> FullVideoAd close");
                            // Closing the ad posts the finish event first, then preloads the next
                            // ad, so a later showFullScreenVideo can show it without waiting for a
                            // load. This branch never stores its ad in fullScreenVideoAd, so there
                            // is nothing to clear here.
                            showFullScreenFallback();
                            loadFullScreenAd(false);
                        }

                        @Override
                        public void onVideoComplete() {
                            Log.d("广告TAG", "Callback --> FullVideoAd complete");
                        }

                        @Override
                        public void onSkippedVideo() {
                            Log.d("广告TAG", "Callback --> FullVideoAd skipped");
                        }
                    });
                    // Here the listener is attached before showing, so onAdShow and onAdClose
                    // reach it. The return skips the empty listener below, which is meant for the
                    // preload path.
                    ttFullScreenVideoAd.showFullScreenVideoAd(activity);
                    return;
                }
                ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {

                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
            }

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                // In the show path the ad was already handled in onFullScreenVideoAdLoad, so the
                // cached callback does nothing.
                if (isShow) {
                    return;
                }
                ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {

                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
            }
        });
    }

    /**
     * Works like showFullScreenAd without the AdActivity gate: whenever ads are available it goes
     * straight to showFullScreenVideo.
     */
    public void showVideoAdOrFallback() {
        if (adNative == null || !AdConfig.adEnabled || AdConfig.isAdBlocked) {
            showFullScreenFallback();
            return;
        }
        showFullScreenVideo();
    }

    /**
     * Posts AdFinishEvent. It is called when ads are off, when the AdActivity gate is closed, when
     * a load fails with isShow true, and after a full-screen ad closes.
     */
    public final void showFullScreenFallback() {
        EventBus.getDefault().post(new AdFinishEvent());
    }

    public final void showFullScreenVideo() {
        // With no preloaded ad, this falls back to loading one and showing it as soon as it
        // arrives.
        if (fullScreenVideoAd == null) {
            loadFullScreenAd(true);
            return;
        }
        fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                Log.d("广告TAG", "Callback --> FullVideoAd show");
            }

            @Override
            public void onAdVideoBarClick() {
                Log.d("广告TAG", "Callback --> FullVideoAd bar click");
            }

            @Override
            public void onAdClose() {
                Log.d("广告TAG", "Callback --> FullVideoAd close");
                // The used ad is dropped before the next preload is started, so the same ad is
                // never shown twice. loadFullScreenAd(false) fills the field again once the next
                // ad loads.
                fullScreenVideoAd = null;
                showFullScreenFallback();
                loadFullScreenAd(false);
            }

            @Override
            public void onVideoComplete() {
                Log.d("广告TAG", "Callback --> FullVideoAd complete");
            }

            @Override
            public void onSkippedVideo() {
                Log.d("广告TAG", "Callback --> FullVideoAd skipped");
            }
        });
        // The new listener replaces the empty one set during preload, and it is attached before
        // the ad is shown.
        fullScreenVideoAd.showFullScreenVideoAd(activity);
    }

    public final void loadNativeExpressAd(final ViewGroup container, AdSlot adSlot) {
        // Nothing here checks AdConfig, so callers such as showNativeExpressAd must do the enabled
        // and blocked checks first.
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG", "loadExpressAd code==" + code + ", message = " + message);
                // A failed load leaves the container empty.
                container.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if (list == null || list.size() == 0) {
                    return;
                }
                // The first ad in the list is taken. The list == null and size() == 0 checks above
                // guard this call.
                final TTNativeExpressAd ad = list.get(0);
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        if (ad != null) {
                            View expressNewView = ad.getExpressAdView();
                            // The view is detached from any earlier parent first, because
                            // ViewGroup.addView throws IllegalStateException for a view that
                            // already has a parent.
                            ScreenUtils.removeFromParent(expressNewView);
                            container.removeAllViews();
                            container.addView(expressNewView);
                        }
                    }
                });
                //dislike设置
                ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onShow() {
                    }

                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        // Choosing a dislike reason removes the ad by clearing the container.
                        container.removeAllViews();
                    }
                });
                ad.render();
            }
        });
    }
}
