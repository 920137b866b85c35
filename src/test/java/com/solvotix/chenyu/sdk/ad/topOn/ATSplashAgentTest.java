/*
 * Drives ATSplashAgent.showSplashAd through AppStart steps. ATSplashAd answers a load after 500 ms
 * and dismisses a shown splash 3000 ms later, both on the main looper's clock. Tests check the
 * order of the BEGIN and END scripts and what the ad container holds.
 */
package com.solvotix.chenyu.sdk.ad.topOn;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.solvotix.chenyu.AppStart;
import com.solvotix.chenyu.sdk.ad.AdSdkManager;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Each test takes its own placement, as the SDK keeps loaded ads per placement for the whole run.
@RunWith(RobolectricTestRunner.class)
public class ATSplashAgentTest {

    /**
     * The trailing space lets a step append the placement id as the one argument.
     */
    private static final String SHOW = "com.solvotix.chenyu.sdk.ad.topOn.ATSplashAgent.showSplashAd ";
    private static final String BEGIN = "window.AdSdkManager.onSplashAdFromNativeBeginPlayCB('');";
    private static final String END = "window.AdSdkManager.onSplashAdFromNativeCB('');";

    private final AppStart start = new AppStart();

    @Before
    public void launch() throws Exception {
        start.launch();
    }

    @Test
    public void aSplashIsShownThenDismissed() throws Exception {
        start.step(SHOW + "shown");
        // One second passes the 500 ms load, so the splash is shown and only BEGIN has been sent.
        start.step("wait 1");
        assertEquals(List.of(BEGIN), AppStart.scripts());
        assertEquals(1, AdSdkManager.adFrameLayout.getChildCount());

        start.step("wait 3");
        assertEquals(List.of(BEGIN, END), AppStart.scripts());
        assertEquals(0, AdSdkManager.adFrameLayout.getChildCount());
    }

    @Test
    public void aSecondSplashShowsThePreloadedAdAtOnce() throws Exception {
        start.step(SHOW + "again");
        start.step("wait 4");
        start.step(SHOW + "again");
        // 100 ms is under the 500 ms load, so this BEGIN can only come from an ad that was already
        // ready for this placement.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(List.of(BEGIN, END, BEGIN), AppStart.scripts());
    }

    @Test
    public void anEmptyPlacementEndsTheFlow() throws Exception {
        // AppStart reads '' as an empty string, which ATSplashAd fails, so the flow ends with END
        // alone.
        start.step(SHOW + "''");
        start.step("wait 1");
        assertEquals(List.of(END), AppStart.scripts());
    }

    @Test
    public void aLoadTimeoutEndsTheFlowOnceAndALateAdIsNotShown() throws Exception {
        start.step(SHOW + "late");
        // The timeout fires before the load answers; the late load still arrives during the wait,
        // yet END stays single and no view is added.
        ATSplashAgent.atAgent.onAdLoadTimeout();
        start.step("wait 4");
        assertEquals(List.of(END), AppStart.scripts());
        assertEquals(0, AdSdkManager.adFrameLayout.getChildCount());
    }

    @Test
    public void anAdLoadedWhilePausedShowsOnResume() throws Exception {
        start.step(SHOW + "paused");
        start.step("pause");
        start.step("wait 1");
        assertEquals(List.of(), AppStart.scripts());
        assertEquals(0, AdSdkManager.adFrameLayout.getChildCount());

        start.step("resume");
        assertEquals(List.of(BEGIN), AppStart.scripts());
        assertEquals(1, AdSdkManager.adFrameLayout.getChildCount());
    }

    @Test
    public void theFlowEndsOnceAndADismissalWhilePausedEndsItOnResume() throws Exception {
        start.step(SHOW + "once");
        start.step("wait 1");
        start.step("pause");
        // The dismissal falls while paused, so END waits for the resume.
        start.step("wait 3");
        assertEquals(List.of(BEGIN), AppStart.scripts());

        start.step("resume");
        // A second jump after resume must not add another END.
        ATSplashAgent.jumpToMainActivity();
        assertEquals(List.of(BEGIN, END), AppStart.scripts());
    }
}
