// Stand-in for the Cocos2d-x engine's activity, which is not rebuilt here: there is no GL thread,
// so GL tasks run on the UI thread.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

    public void runOnGLThread(Runnable task) {
        runOnUiThread(task);
    }
}
