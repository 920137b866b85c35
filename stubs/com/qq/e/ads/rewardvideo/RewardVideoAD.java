// Stand-in for the GDT ad SDK, which no registry serves and which talks to an ad service.
// The video plays in a plain full-screen dialog for VIDEO_MS of the main looper's clock; closed
// before that, it rewards nothing.
package com.qq.e.ads.rewardvideo;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;

import com.qq.e.comm.StandIn;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class RewardVideoAD {

    static final long VIDEO_MS = 5000;

    private final Context context;
    private final String posId;
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        StandIn.load(this, posId, listener::onError, listener::onADLoad);
    }

    public void showAD() {
        final Dialog dialog = StandIn.dialog(context, Color.rgb(156, 39, 176));
        final Runnable complete = () -> {
            listener.onVideoComplete();
            Map<String, Object> reward = new HashMap<>();
            reward.put("transId", UUID.randomUUID().toString());
            listener.onReward(reward);
            dialog.dismiss();
        };
        dialog.setOnDismissListener(d -> {
            StandIn.handler.removeCallbacks(complete);
            listener.onADClose();
        });
        dialog.show();
        listener.onADShow();
        listener.onADExpose();
        StandIn.handler.postDelayed(complete, VIDEO_MS);
    }
}
