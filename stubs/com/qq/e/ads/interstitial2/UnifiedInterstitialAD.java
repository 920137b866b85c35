// Stand-in for the GDT ad SDK, which no registry serves and which talks to an ad service.
// A shown interstitial is a plain full-screen dialog over the activity.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;

import com.qq.e.comm.StandIn;

public class UnifiedInterstitialAD {

    private final Activity activity;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private Dialog dialog;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        StandIn.load(this, posId, listener::onNoAD, listener::onADReceive);
    }

    public void show() {
        dialog = StandIn.dialog(activity, Color.rgb(63, 81, 181));
        dialog.setOnDismissListener(d -> listener.onADClosed());
        dialog.show();
        listener.onADOpened();
        listener.onADExposure();
    }

    public void destroy() {
        StandIn.handler.removeCallbacksAndMessages(this);
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
        }
    }
}
