// Stand-in for the GDT ad SDK, which no registry serves and which talks to an ad service.
// A banner is a plain solid view of a banner's shape, exposed once it is laid out.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.StandIn;

public class UnifiedBannerView extends View {

    private final String posId;
    private final UnifiedBannerADListener listener;
    private boolean exposed;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
        setBackgroundColor(Color.rgb(0, 150, 136));
    }

    // Full width, at a banner's 640:100.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, width * 100 / 640);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (!exposed) {
            exposed = true;
            listener.onADExposure();
        }
    }

    public void loadAD() {
        StandIn.load(this, posId, listener::onNoAD, listener::onADReceive);
    }

    public void destroy() {
        StandIn.handler.removeCallbacksAndMessages(this);
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
