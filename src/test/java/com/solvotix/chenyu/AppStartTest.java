/*
 * Checks that a launch through AppStart makes the launcher activity AdSdkManager's activity,
 * attaches a window-high ad container and starts both ad networks.
 */
package com.solvotix.chenyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import com.solvotix.chenyu.sdk.ad.AdSdkManager;
import com.solvotix.chenyu.sdk.ad.topOn.ATSplashAgent;
import com.solvotix.chenyu.sdk.ad.unionqq.UnionQQAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void theAppStartsFromItsLauncherIntentWithItsAdNetworksReady() throws Exception {
        // Clears the static SDK handles first, so the not-null checks below prove that this launch
        // set them, not an earlier test in the same run.
        UnionQQAd.adSdk = null;
        ATSplashAgent.atAgent = null;
        AppStart start = new AppStart();
        start.launch();

        FrameLayout container = AdSdkManager.adFrameLayout;
        assertSame(start.app.get(), AdSdkManager.appActivity);
        assertTrue(container.isAttachedToWindow());
        // Being as high as the root view means the container fills the window from top to bottom.
        assertEquals(container.getRootView().getHeight(), container.getHeight());
        assertEquals("init " + UnionQQAd.appId, ShadowLog.getLogsForTag("GDTAdSdk").get(0).msg);
        assertNotNull(UnionQQAd.adSdk);
        assertNotNull(ATSplashAgent.atAgent);
    }
}
