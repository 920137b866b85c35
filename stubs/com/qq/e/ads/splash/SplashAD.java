// Stand-in for the GDT ad SDK, which no registry serves and which talks to an ad service.
// A splash is a plain solid view over the container, dismissed after a countdown of COUNTDOWN_MS
// on the main looper's clock, ticking each second.
package com.qq.e.ads.splash;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.qq.e.comm.StandIn;

public class SplashAD {

    static final long COUNTDOWN_MS = 5000;
    static final long EXPIRY_MS = 30 * 60 * 1000;

    private final Context context;
    private final String posId;
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        StandIn.load(this, posId, listener::onNoAD, () -> {
            listener.onADLoaded(System.currentTimeMillis() + EXPIRY_MS);
            container.addView(StandIn.view(context, Color.rgb(233, 30, 99)), new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onADPresent();
            listener.onADExposure();
            tick(COUNTDOWN_MS);
        });
    }

    private void tick(long millisUntilFinished) {
        if (millisUntilFinished <= 0) {
            listener.onADDismissed();
            return;
        }
        listener.onADTick(millisUntilFinished);
        StandIn.handler.postDelayed(() -> tick(millisUntilFinished - 1000), 1000);
    }
}
