/*
 * Starts the game activity, lays a full-window ad container over the engine's view and hands both
 * to AdSdkManager. It forwards pause, resume and destroy to ATSplashAgent, and gives Java code a
 * way to run a script inside the game.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.solvotix.chenyu.sdk.ad.AdSdkManager;
import com.solvotix.chenyu.sdk.ad.topOn.ATSplashAgent;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 广告容器，铺满窗口，盖在游戏画面之上
        FrameLayout adFrameLayout = new FrameLayout(this);
        // addContentView adds the container beside the engine's content rather than replacing it,
        // and because it is added later it draws on top.
        addContentView(adFrameLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        AdSdkManager.init(this, adFrameLayout);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ATSplashAgent.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ATSplashAgent.onResume();
    }

    @Override
    protected void onDestroy() {
        ATSplashAgent.onDestroy();
        super.onDestroy();
    }

    // Evaluates the script on the engine's GL thread.
    public static void runJsCode(final String js) {
        // Reads the activity that AdSdkManager.init stored, so a call before onCreate ends in a
        // NullPointerException; the Runnable defers evaluation to the GL thread's queue.
        AdSdkManager.appActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(js);
            }
        });
    }
}
