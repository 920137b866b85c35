/*
 * Shows a splash ad through the AnyThink SDK, then reports the end of the splash to the JavaScript
 * side with one callback. init must run first, since showSplashAd passes the stored activity, the
 * container and this instance as listener to each new ATSplashAd. All state is static and shared
 * by the lifecycle hooks and the SDK callbacks. Each callback either shows the ad once it is ready
 * or ends the flow through jumpToMainActivity, which waits while the activity is paused and runs
 * its finishing steps once per showSplashAd.
 */
package com.solvotix.chenyu.sdk.ad.topOn;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;
import com.anythink.splashad.api.IATSplashEyeAd;
import com.solvotix.chenyu.config.AppConfig;
import com.solvotix.chenyu.constants.Constants;
import com.solvotix.chenyu.sdk.ad.AdSdkManager;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;

public class ATSplashAgent implements ATSplashExListener {

    public static final String TAG = "ATSplashAgent";
    /**
     * Cleared by onPause; while it is false, jumpToMainActivity only sets it back and returns,
     * leaving the finish to onResume.
     */
    public static boolean needJump = false;
    /**
     * Pending show request; every show path checks and clears it, so only the first path to find
     * it set shows the ad.
     */
    public static boolean needShowSplashAd = false;
    public static Handler mHandler = new Handler(Looper.getMainLooper());
    public static IATSplashEyeAd splashEyeAd;
    public static ATSplashAd splashAd;
    public static FrameLayout container;

    public static AppActivity appActivity;
    public static boolean inForeground = false;
    /**
     * Latch that lets the finishing steps run once, until showSplashAd resets it.
     */
    public static boolean hasHandleJump = false;
    public static ATSplashAgent atAgent;

    /**
     * The three listeners are detached before the reference is dropped, so the old ad's callbacks
     * no longer reach this agent.
     */
    public static void destroy() {
        if (splashAd != null) {
            splashAd.setAdListener(null);
            splashAd.setAdDownloadListener(null);
            splashAd.setAdSourceStatusListener(null);
        }
        splashAd = null;
    }

    /**
     * Example: after showSplashAd, needJump is true and a dismiss finishes at once. If onPause ran
     * first, the dismiss only sets needJump and returns, and the next onResume calls this again to
     * finish.
     */
    public static void jumpToMainActivity() {
        if (!needJump) {
            needJump = true;
            return;
        }
        if (!hasHandleJump) {
            hasHandleJump = true;
            if (splashEyeAd != null) {
                splashEyeAd.destroy();
            }
            container.removeAllViews();
            AppActivity.runJsCode("window.AdSdkManager.onSplashAdFromNativeCB('');");
        }
    }

    public static void onDestroy() {
        destroy();
    }

    public static void onPause() {
        needJump = false;
        inForeground = false;
    }

    /**
     * A finish deferred during the pause completes first. needJump is then re-armed so later
     * finishes run directly, and a show still pending is done if the ad is ready.
     */
    public static void onResume() {
        inForeground = true;
        if (needJump) {
            jumpToMainActivity();
        }
        needJump = true;
        if (needShowSplashAd) {
            needShowSplashAd = false;
            if (splashAd.isAdReady()) {
                splashAd.show(appActivity, container);
            }
        }
    }

    public static void showSplashAd(final String posId) {
        hasHandleJump = false;
        needJump = true;
        inForeground = true;
        needShowSplashAd = true;

        destroy();

        Map<String, Object> localMap = new HashMap<>();
        // Fetch timeout in milliseconds: 50000 in test mode, 5000 otherwise.
        final int fetchTime = (AppConfig.appMode == Constants.APP_MODE.TEST) ? 50 * 1000 : 5 * 1000;
        splashAd = new ATSplashAd(appActivity, posId, atAgent, fetchTime, "");

        int width = container.getWidth();
        int height = container.getHeight();
        localMap.put("key_width", width); //The width of the Ad placement.
        localMap.put("key_height", height); //The height of the Ad placement.
        splashAd.setLocalExtra(localMap);

        splashAd.setAdSourceStatusListener(new ATAdSourceStatusListener() {

            @Override
            public void onAdSourceBiddingAttempt(ATAdInfo atAdInfo) {
            }

            @Override
            public void onAdSourceBiddingFilled(ATAdInfo atAdInfo) {
            }

            @Override
            public void onAdSourceBiddingFail(ATAdInfo atAdInfo, AdError adError) {
            }

            @Override
            public void onAdSourceAttempt(ATAdInfo atAdInfo) {
            }

            @Override
            public void onAdSourceLoadFilled(ATAdInfo atAdInfo) {
            }

            @Override
            public void onAdSourceLoadFail(ATAdInfo adInfo, AdError adError) {
            }
        });
        // A ready ad is shown after a 10 ms post; otherwise loading starts and onAdLoaded shows
        // it.
        if (splashAd.isAdReady()) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (needShowSplashAd) {
                        needShowSplashAd = false;
                        splashAd.show(appActivity, container);
                    }
                }
            }, 10);
        } else {
            splashAd.loadAd();
        }
    }

    public void init() {
        appActivity = AdSdkManager.appActivity;
        container = AdSdkManager.adFrameLayout;
        atAgent = this;
    }

    @Override
    public void onAdLoaded(boolean isTimeout) {
        // In the background the request stays in needShowSplashAd for onResume to handle.
        if (!inForeground) {
            return;
        }
        // A load result without a ready ad ends the flow as if no ad were available.
        if (!splashAd.isAdReady()) {
            jumpToMainActivity();
            return;
        }
        if (needShowSplashAd) {
            needShowSplashAd = false;
            splashAd.show(appActivity, container);
        }
    }

    @Override
    public void onAdLoadTimeout() {
        // Ends the splash flow through the once-only gate, and keeps a late ad off the screen.
        needShowSplashAd = false;
        jumpToMainActivity();
    }

    @Override
    public void onNoAdError(AdError adError) {
        jumpToMainActivity();
    }

    @Override
    public void onAdShow(ATAdInfo entity) {
        // Starts another load on the same object while this ad plays, then tells the script side
        // that playback began.
        splashAd.loadAd();
        AppActivity.runJsCode("window.AdSdkManager.onSplashAdFromNativeBeginPlayCB('');");
    }

    @Override
    public void onAdClick(ATAdInfo entity) {
    }

    @Override
    public void onAdDismiss(ATAdInfo entity, ATSplashAdExtraInfo splashAdExtraInfo) {
        // Kept so jumpToMainActivity can destroy it when the flow ends.
        splashEyeAd = splashAdExtraInfo.getAtSplashEyeAd();
        jumpToMainActivity();
    }

    @Override
    public void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {
    }

    @Override
    public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {

    }
}
