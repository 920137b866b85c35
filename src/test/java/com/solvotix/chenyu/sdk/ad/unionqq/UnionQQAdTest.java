/*
 * Drives UnionQQAd's static methods through AppStart steps against the GDT classes on the test
 * classpath. It then checks where each ad lands, in the container or in a dialog, and which
 * scripts reach the game.
 */
package com.solvotix.chenyu.sdk.ad.unionqq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;

import com.solvotix.chenyu.AppStart;
import com.solvotix.chenyu.sdk.ad.AdSdkManager;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UnionQQAdTest {

    private static final String AD = "com.solvotix.chenyu.sdk.ad.unionqq.UnionQQAd.";

    private final AppStart start = new AppStart();
    private FrameLayout container;

    @Before
    public void launch() throws Exception {
        start.launch();
        container = AdSdkManager.adFrameLayout;
    }

    @Test
    public void theBannerIsDockedAtTheBottomUntilHidden() throws Exception {
        start.step(AD + "showBannerAd banner");
        start.step("wait 1");
        View banner = container.getChildAt(0);
        assertTrue(banner.getHeight() > 0 && banner.getHeight() < container.getHeight());
        // A bottom-docked banner's y is the container height minus the banner's own height.
        // UnifiedBannerView is width*100/640 tall, so a 720-wide container gives a height of 112,
        // and a 1280-high container puts the banner at y 1168.
        assertEquals(container.getHeight() - banner.getHeight(), banner.getY(), 0);

        start.step(AD + "hideBannerAd");
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void anInterstitialShowsOnLoadAndTheNextDestroysIt() throws Exception {
        start.step(AD + "showInterstitialAd interstitial");
        start.step("wait 1");
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());

        start.step(AD + "showInterstitialAd interstitial");
        // The second call destroys the first interstitial at once, before its own load answers.
        assertFalse(first.isShowing());
        start.step("wait 1");
        assertNotSame(first, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theFeedStandsAtItsFractionUntilRemovedAndOneRemovedWhileLoadingNeverShows() throws Exception {
        start.step(AD + "showFeedAd feed 0.25");
        start.step("wait 1");
        // A fraction of 0.25 sets the feed's top a quarter of the way down, which is y 200 in an
        // 800-high container.
        assertEquals(container.getHeight() * 0.25f, container.getChildAt(0).getY(), 0);
        start.step(AD + "removeFeedAd");
        assertEquals(0, container.getChildCount());

        start.step(AD + "showFeedAd feed 0.5");
        // Removing the feed before the wait drops it while it is still loading, so no view ever
        // appears.
        start.step(AD + "removeFeedAd");
        start.step("wait 1");
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void aRewardIsSuccessWhenWatchedToTheEndAndFailedWhenClosedEarly() throws Exception {
        start.step(AD + "showRewardVideoAd video");
        // Six seconds covers RewardVideoAD's 5000 ms video, so the first show completes and
        // rewards.
        start.step("wait 6");
        start.step(AD + "showRewardVideoAd video");
        start.step("wait 1");
        ShadowDialog.getLatestDialog().dismiss();
        start.step("wait 6");
        // Channel 0 is UNION_QQ, status 0 is Success and status 1 is Failed, so the early
        // dismissal gives (0,1).
        assertEquals(List.of("window.AdSdkManager.onRewardFromNativeCB(0,0);",
                "window.AdSdkManager.onRewardFromNativeCB(0,1);"), AppStart.scripts());
    }

    @Test
    public void theSplashShowsUntilDismissed() throws Exception {
        start.step(AD + "showSplashAd splash");
        start.step("wait 1");
        assertEquals(1, container.getChildCount());
        // Five more seconds run out SplashAD's 5000 ms countdown, after which the splash view is
        // gone.
        start.step("wait 5");
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void anEmptyPlacementReportsTheFailureWithTheCallingMethod() throws Exception {
        for (String caller : List.of("showBannerAd", "showInterstitialAd", "showFeedAd", "showRewardVideoAd", "showSplashAd")) {
            // showFeedAd also takes the fraction, so it gets 0; the other methods take only the
            // placement.
            start.step(AD + caller + " ''" + (caller.equals("showFeedAd") ? " 0" : ""));
            start.step("wait 1");
            List<String> scripts = AppStart.scripts();
            // The last script must carry code 5004 with that message and must name the calling
            // method last.
            assertEquals("window.AdSdkManager.onAdViewFailedFromNativeCB(0,5004,'no ad for an empty placement id','"
                    + caller + "');", scripts.get(scripts.size() - 1));
        }
    }
}
