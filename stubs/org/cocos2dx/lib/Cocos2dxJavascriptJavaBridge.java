// Stand-in for the Cocos2d-x engine's script bridge: there is no script engine, so each script is
// logged under TAG, where runs and tests read what the game's scripts were told.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static int evalString(String script) {
        Log.i(TAG, script);
        return 0;
    }
}
