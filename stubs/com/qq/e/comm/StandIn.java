// Stand-in for the GDT ad SDK, which no registry serves and which talks to an ad service.
// What its ads share: a load answers on the main looper after LOAD_MS of its clock, and each kind
// of ad shows as a plain view of its own colour.
package com.qq.e.comm;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.qq.e.comm.util.AdError;

import java.util.function.Consumer;

public class StandIn {

    public static final long LOAD_MS = 500;
    public static final Handler handler = new Handler(Looper.getMainLooper());

    // An empty placement id has no ad; any other is filled. Destroying the ad cancels the answer:
    // handler.removeCallbacksAndMessages(ad).
    public static void load(Object ad, String posId, Consumer<AdError> onNoAd, Runnable onFill) {
        handler.postDelayed(() -> {
            if (posId.isEmpty()) {
                onNoAd.accept(new AdError(5004, "no ad for an empty placement id"));
            } else {
                onFill.run();
            }
        }, ad, LOAD_MS);
    }

    public static View view(Context context, int colour) {
        View view = new View(context);
        view.setBackgroundColor(colour);
        return view;
    }

    public static Dialog dialog(Context context, int colour) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(view(context, colour));
        return dialog;
    }
}
