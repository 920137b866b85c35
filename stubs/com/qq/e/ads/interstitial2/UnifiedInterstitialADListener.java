// Stand-in for the GDT ad SDK, which no registry serves and which talks to an ad service.
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialADListener {

    void onRenderSuccess();

    void onRenderFail();

    void onADReceive();

    void onNoAD(AdError error);

    void onVideoCached();

    void onADExposure();

    void onADClicked();

    void onADLeftApplication();

    void onADOpened();

    void onADClosed();
}
