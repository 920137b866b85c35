/*
 * Shows GDT ads of five kinds (splash, banner, interstitial, native feed and rewarded video)
 * through static methods. init copies the activity and the shared ad container from AdSdkManager,
 * initializes the SDK and registers the instance in adSdk, whose fields hold the current ad
 * objects. The show methods build a listener, create the ad object and load it. The listener then
 * places or shows the ad when it arrives, and load errors go through adViewFailed to AdSdkManager,
 * tagged with this channel. Banner, feed and splash ads share one container, so emptying it for
 * one format also removes the views of the others. Rewarded results reach AdSdkManager through its
 * sendRewardCode field when the video closes.
 */
package com.solvotix.chenyu.sdk.ad.unionqq;

import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;
import com.solvotix.chenyu.constants.Constants;
import com.solvotix.chenyu.sdk.ad.AdSdkManager;

import java.util.List;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;

public class UnionQQAd {

    public static final String appId = "YOUR_GDT_APP_ID"; // 联盟APPID
    public static AppActivity appActivity; // 上下文对象Activity
    public static final String TAG = "cocos日志 优量汇"; // 日志 tag
    public static FrameLayout adFrameLayout; // 广告容器

    /**
     * Set by init; the static methods read and replace the current ad objects held in its fields.
     */
    public static UnionQQAd adSdk;

    // 激励视频广告对象
    public RewardVideoAD qqRewardVideoAd = null;
    // 插屏广告对象
    public UnifiedInterstitialAD qqInterstitialAD = null;

    /**
     * True from showFeedAd until removeFeedAd; onRenderSuccess discards a rendered ad while it is
     * false.
     */
    public boolean isShowFeedAd = false;
    // 信息流广告对象
    public NativeExpressAD qqNativeExpressAD = null;
    // 信息流广告视图对象
    public NativeExpressADView qqNativeExpressADView = null;

    // 横幅
    public UnifiedBannerView qqBannerAD = null;

    // 广告相关接口调用失败回调
    public static void adViewFailed(int errorCode, String errorMsg, String caller) {
        // Tags the failure with this channel's enum ordinal and the name of the show method that
        // hit it.
        AdSdkManager.adViewFailed(Constants.AD_CHANNEL_TYPE.UNION_QQ.ordinal(), errorCode, errorMsg, caller);
    }

    // 优量汇 隐藏横幅
    public static void hideBannerAd() {
        // Only exceptions thrown while posting are caught here; anything thrown inside run()
        // happens later on the UI thread.
        try {
            // The container and the banner are views, so they are changed only on the UI thread.
            appActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 真正的移除对象
                    adFrameLayout.removeAllViews();
                    // The whole container was emptied, feed view included, but only the banner
                    // object is destroyed and its field cleared.
                    if (adSdk.qqBannerAD != null) {
                        adSdk.qqBannerAD.destroy();
                        adSdk.qqBannerAD = null;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 优量汇 移除信息流广告
    public static void removeFeedAd() {
        // Cleared right away, before the posted removal runs, so a feed that finishes rendering in
        // between is already discarded.
        adSdk.isShowFeedAd = false;
        try {
            appActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 真正的移除对象
                    adFrameLayout.removeAllViews();
                    // Destroying and nulling the field leaves showFeedAd's render path an empty
                    // slot to fill.
                    if (adSdk.qqNativeExpressADView != null) {
                        adSdk.qqNativeExpressADView.destroy();
                        adSdk.qqNativeExpressADView = null;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run before the show methods, since they read the fields set here.
     */
    public void init() {
        appActivity = AdSdkManager.appActivity;
        adFrameLayout = AdSdkManager.adFrameLayout;
        //参数1：应用信息：Context类型
        //参数2：应用信息：联盟官网申请的appId
        GDTAdSdk.init(appActivity, appId);
        adSdk = this;
    }

    // 优量汇 横幅
    public static void showBannerAd(String posID) {
        UnifiedBannerADListener adListener = new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError error) {
                adViewFailed(error.getErrorCode(), error.getErrorMsg(), "showBannerAd");
            }

            // Emptying the container first also removes any feed or splash view before the banner
            // is added.
            @Override
            public void onADReceive() {
                // 移除所有广告
                adFrameLayout.removeAllViews();
                // 横幅自动阔与宽
                adFrameLayout.addView(adSdk.qqBannerAD);
            }

            @Override
            public void onADExposure() {
                // 获取广告视图高度并设置位置
                int h = adFrameLayout.getHeight();
                // Pins the banner to the container's bottom edge: with a 1600 px container and a
                // 150 px banner, y is 1450.
                adSdk.qqBannerAD.setY(h - adSdk.qqBannerAD.getHeight());
            }

            @Override
            public void onADClosed() {
                // 用户关闭旧广告
            }

            @Override
            public void onADClicked() {
                // 用户点击了旧广告
            }

            @Override
            public void onADLeftApplication() {
                // 离开了App到了广告详情页（safari、应用商店等系统应用）
                // onADLeftApplication功能上等同于onADClicked，二选一使用，同时两个方法都实现时不重复计算点击数
            }
        };
        // hideBannerAd destroys whatever this field holds; a banner still shown is destroyed here.
        if (adSdk.qqBannerAD != null) {
            adSdk.qqBannerAD.destroy();
        }
        // Each call creates and loads a new banner; onADReceive places it.
        adSdk.qqBannerAD = new UnifiedBannerView(appActivity, posID, adListener);
        adSdk.qqBannerAD.loadAD();
    }

    // 优量汇 插屏
    public static void showInterstitialAd(String posID) {
        UnifiedInterstitialADListener adListener = new UnifiedInterstitialADListener() {

            @Override
            public void onRenderSuccess() {
                // 渲染成功时被调用
            }
            @Override
            public void onRenderFail() {
                // 渲染失败时被调用
            }
            // The ad is shown as soon as it arrives, so one showInterstitialAd call both loads and
            // shows.
            @Override
            public void onADReceive() {
                // 广告成功加载
                // 为防止无限获取广告，开发者不应该在 onADReceive 回调里再次调用广告的 loadAD 方法
                // 开发者应该在再次浏览到该广告位时才再次调用 loadAD 方法获取广告。
                adSdk.qqInterstitialAD.show();
            }

            @Override
            public void onNoAD(AdError error) {
                adViewFailed(error.getErrorCode(), error.getErrorMsg(), "showInterstitialAd");
            }

            /**
             * 广告视频缓存成功
             */
            @Override
            public void onVideoCached() {

            }

            @Override
            public void onADExposure() {
                // 广告曝光时调用
            }

            @Override
            public void onADClicked() {
                // 广告点击时调用
            }

            @Override
            public void onADLeftApplication() {
                // 离开了App到了广告详情页（safari、应用商店等系统应用）
                // onADLeftApplication功能上等同于onADClicked，二选一使用，同时两个方法都实现时不重复计算点击数
            }

            @Override
            public void onADOpened() {
            }

            @Override
            public void onADClosed() {
            }
        };
        // 每次重新显示插屏都实例化
        if (adSdk.qqInterstitialAD != null) {
            adSdk.qqInterstitialAD.destroy();
            adSdk.qqInterstitialAD = null;
        }
        adSdk.qqInterstitialAD = new UnifiedInterstitialAD(appActivity, posID, adListener);
        adSdk.qqInterstitialAD.loadAD();
    }

    // 优量汇 原生模板信息流广告
    public static void showFeedAd(String posID, final float yp) {
        // yp is a fraction of the container height. For example, yp 0.25 with a 1600 px container
        // puts the top of the ad at 400 px.
        // Set before loading; removeFeedAd clears it to cancel an ad still in flight.
        adSdk.isShowFeedAd = true;

        NativeExpressAD.NativeExpressADListener adListener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADClosed(NativeExpressADView adView) {
                adView.destroy();
                adFrameLayout.removeView(adView);
                adSdk.qqNativeExpressADView = null;
            }

            // A click or leaving the app removes the feed exactly as closing it does: the view is
            // destroyed and detached, and the field is cleared.
            @Override
            public void onADClicked(NativeExpressADView adView) {
                adView.destroy();
                adFrameLayout.removeView(adView);
                adSdk.qqNativeExpressADView = null;
            }

            @Override
            public void onADLeftApplication(NativeExpressADView adView) {
                adView.destroy();
                adFrameLayout.removeView(adView);
                adSdk.qqNativeExpressADView = null;
            }

            @Override
            public void onADExposure(NativeExpressADView adView) {

            }

            // NativeExpressAD 请求广告成功
            @Override
            public void onADLoaded(List<NativeExpressADView> adList) {
                // Only the first view is rendered; placement waits for onRenderSuccess.
                adList.get(0).render();
            }

            // NativeExpressAD 广告请求失败
            @Override
            public void onNoAD(AdError error) {
                adViewFailed(error.getErrorCode(), error.getErrorMsg(), "showFeedAd");
            }

            // NativeExpressAD 广告渲染成功
            @Override
            public void onRenderSuccess(final NativeExpressADView adView) {
                // The feed was removed while this ad was loading, so it is destroyed instead of
                // shown.
                if (!adSdk.isShowFeedAd) {
                    adView.destroy();
                    return;
                }
                // A feed view held from an earlier call is destroyed before the new one takes the
                // field.
                if (adSdk.qqNativeExpressADView != null) {
                    adSdk.qqNativeExpressADView.destroy();
                    adSdk.qqNativeExpressADView = null;
                }
                adSdk.qqNativeExpressADView = adView;
                // Unlike the banner path, the container is not emptied here, so other views stay
                // beside the feed.
                adFrameLayout.addView(adView);
                // 获取广告视图高度
                int h = adFrameLayout.getHeight();
                // 设置广告视图位置
                adView.setY(yp*h);
            }

            // NativeExpressAD 广告渲染失败
            @Override
            public void onRenderFail(NativeExpressADView adView) {

            }
        };

        // 宽度撑满，高度自适应
        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        // 创建 NativeExpressAD 对象
        adSdk.qqNativeExpressAD = new NativeExpressAD(appActivity, adSize, posID, adListener);
        // 调用 loadAD 方法，加载并展示广告, 最多一条
        adSdk.qqNativeExpressAD.loadAD(1);
    }
    public static void showDrawFeedAd(String posID) {

    }

    // 优量汇 激励视频
    public static void showRewardVideoAd(String posID) {
        RewardVideoADListener adListener = new RewardVideoADListener() {
            @Override
            public void onADShow() {

            }

            @Override
            public void onADExpose() {

            }

            // Only records success; the result is reported when the video closes.
            @Override
            public void onReward(Map<String, Object> map) {
                // 激励视频奖励
                AdSdkManager.sendRewardCode = Constants.AD_RES_STATUS.Success;
            }

            @Override
            public void onADClick() {
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onADClose() {
                // Reports the code onReward left, then resets it to Failed, so the next video
                // reports Failed unless its own onReward fires.
                AdSdkManager.sendReward(Constants.AD_CHANNEL_TYPE.UNION_QQ, AdSdkManager.sendRewardCode);

                AdSdkManager.sendRewardCode = Constants.AD_RES_STATUS.Failed;
            }

            // The video plays as soon as it has loaded, so one showRewardVideoAd call both loads
            // and plays.
            @Override
            public void onADLoad() {
                // 广告加载完成回调，此时可进行广告展示
                adSdk.qqRewardVideoAd.showAD();
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onError(AdError adError) {
                // This path reports the failure through adViewFailed only.
                adViewFailed(adError.getErrorCode(), adError.getErrorMsg(), "showRewardVideoAd");
            }
        };
        // Each call creates a new reward object and replaces the field that onADLoad plays.
        adSdk.qqRewardVideoAd = new RewardVideoAD(appActivity, posID, adListener);
        adSdk.qqRewardVideoAd.loadAD();
    }

    // 优量汇 开屏
    public static void showSplashAd(String posID) {
        // Dismissal, no-ad and click each empty the shared container; only the no-ad case reports
        // anything to AdSdkManager.
        SplashADListener adListener = new SplashADListener() {
            @Override
            public void onADDismissed() {
                // 广告关闭
                adFrameLayout.removeAllViews();
            }

            @Override
            public void onNoAD(AdError error) {
                adViewFailed(error.getErrorCode(), error.getErrorMsg(), "showSplashAd");
                adFrameLayout.removeAllViews();
            }

            /** 
            * 该方法回调后代表已获取到广告数据
            * @param expireTimestamp 当前数据的过期时间戳，单位是毫秒
            * */
            @Override
            public void onADLoaded(long expireTimestamp) {
            }

            @Override
            public void onADPresent() {
            }

            @Override
            public void onADTick(long millisUntilFinished) {
            }

            @Override
            public void onADExposure() {
            }

            @Override
            public void onADClicked() {
                // 广告被点击
                adFrameLayout.removeAllViews();
            }
        };
        // The SplashAD lives only in this local variable; fetchAndShowIn loads it and shows it
        // inside the shared container.
        SplashAD splashAD = new SplashAD(appActivity, posID, adListener);
        splashAD.fetchAndShowIn(adFrameLayout);
    }
}
