// Stand-in for the GDT ad SDK, which no registry serves and which talks to an ad service.
package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.util.AdError;

import java.util.Map;

public interface RewardVideoADListener {

    void onADShow();

    void onADExpose();

    void onReward(Map<String, Object> map);

    void onADClick();

    void onVideoComplete();

    void onADClose();

    void onADLoad();

    void onVideoCached();

    void onError(AdError adError);
}
