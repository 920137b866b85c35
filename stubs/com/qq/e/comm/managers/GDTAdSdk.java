// Stand-in for the GDT ad SDK, which no registry serves and which talks to an ad service.
package com.qq.e.comm.managers;

import android.content.Context;
import android.util.Log;

public class GDTAdSdk {

    public static void init(Context context, String appId) {
        Log.i("GDTAdSdk", "init " + appId);
    }
}
