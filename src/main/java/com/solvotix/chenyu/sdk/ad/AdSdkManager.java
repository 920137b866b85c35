/*
 * Keeps the activity and ad container in static fields that the ad networks share, starts the
 * UnionQQ and TopOn networks, and turns failures and rewards into script calls that
 * AppActivity.runJsCode evaluates in the game. init must run first, since runJsCode reads
 * appActivity and fails while it is null.
 */
package com.solvotix.chenyu.sdk.ad;

import android.widget.FrameLayout;

import com.solvotix.chenyu.constants.Constants;
import com.solvotix.chenyu.sdk.ad.topOn.ATSplashAgent;
import com.solvotix.chenyu.sdk.ad.unionqq.UnionQQAd;

import org.cocos2dx.javascript.AppActivity;

/**
 * Shares the activity and the ad container with every ad network, and hands each result to the
 * game's scripts.
 */
public class AdSdkManager {

    public static AppActivity appActivity;
    public static FrameLayout adFrameLayout; // 广告容器
    public static Constants.AD_RES_STATUS sendRewardCode = Constants.AD_RES_STATUS.Failed;

    public static void init(AppActivity activity, FrameLayout frameLayout) {
        appActivity = activity;
        adFrameLayout = frameLayout;
        new UnionQQAd().init();
        new ATSplashAgent().init();
    }

    public static void adViewFailed(int channel, int errorCode, String errorMsg, String caller) {
        AppActivity.runJsCode("window.AdSdkManager.onAdViewFailedFromNativeCB(" + channel + "," + errorCode
                + ",'" + errorMsg + "','" + caller + "');");
    }

    public static void sendReward(Constants.AD_CHANNEL_TYPE channel, Constants.AD_RES_STATUS status) {
        // Both enums go as ordinals, so UNION_QQ with Failed gives onRewardFromNativeCB(0,1) and
        // with Success gives (0,0).
        AppActivity.runJsCode("window.AdSdkManager.onRewardFromNativeCB(" + channel.ordinal() + "," + status.ordinal() + ");");
    }
}
