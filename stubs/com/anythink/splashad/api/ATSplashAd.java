// Stand-in for the TopOn SDK, which no registry serves and which talks to an ad service: a load
// answers on the main looper after LOAD_MS of its clock, and a shown splash is a plain solid view
// that is dismissed after SHOW_MS.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.AdError;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ATSplashAd {

    static final long LOAD_MS = 500;
    static final long SHOW_MS = 3000;
    // Placements with a filled ad not shown yet, kept across ATSplashAd instances as the SDK does.
    private static final Set<String> readyPlacements = new HashSet<>();
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private final String placementId;
    private ATSplashExListener listener;
    private ATAdSourceStatusListener sourceStatusListener;

    public ATSplashAd(Context context, String placementId, ATSplashExListener listener, int fetchAdTimeout,
                      String defaultAdSourceConfig) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void setAdListener(ATSplashExListener listener) {
        this.listener = listener;
    }

    // This stand-in downloads nothing, so no download listener is ever called.
    public void setAdDownloadListener(Object downloadListener) {
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener sourceStatusListener) {
        this.sourceStatusListener = sourceStatusListener;
    }

    public boolean isAdReady() {
        return readyPlacements.contains(placementId);
    }

    public void loadAd() {
        handler.postDelayed(() -> {
            ATAdInfo info = new ATAdInfo();
            if (sourceStatusListener != null) {
                sourceStatusListener.onAdSourceAttempt(info);
            }
            if (placementId.isEmpty()) {
                AdError error = new AdError();
                if (sourceStatusListener != null) {
                    sourceStatusListener.onAdSourceLoadFail(info, error);
                }
                if (listener != null) {
                    listener.onNoAdError(error);
                }
                return;
            }
            readyPlacements.add(placementId);
            if (sourceStatusListener != null) {
                sourceStatusListener.onAdSourceLoadFilled(info);
            }
            if (listener != null) {
                listener.onAdLoaded(false);
            }
        }, LOAD_MS);
    }

    public void show(Activity activity, ViewGroup container) {
        readyPlacements.remove(placementId);
        View splash = new View(activity);
        splash.setBackgroundColor(Color.rgb(255, 140, 0));
        container.addView(splash, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        final ATAdInfo info = new ATAdInfo();
        if (listener != null) {
            listener.onAdShow(info);
        }
        handler.postDelayed(() -> {
            if (listener != null) {
                listener.onAdDismiss(info, new ATSplashAdExtraInfo());
            }
        }, SHOW_MS);
    }
}
