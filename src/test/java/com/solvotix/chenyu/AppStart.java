package com.solvotix.chenyu;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.solvotix.chenyu.sdk.ad.AdSdkManager;
import com.solvotix.chenyu.sdk.ad.topOn.ATSplashAgent;

import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start: launches the app from its launcher intent, then takes the steps of -Dsteps,
 * separated by ';'. A step is a static method with its arguments ('' for an empty string), pause,
 * resume, destroy, or wait N (seconds of the main looper's clock). After each it prints the scripts
 * newly handed to the game, the views the ad container holds and whether a dialog shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    public ActivityController<? extends Activity> app;
    private int scriptsPrinted;

    @Test
    public void start() throws Exception {
        launch();
        for (String step : System.getProperty("steps", "").split(";")) {
            if (!step.isBlank()) {
                step(step.trim());
            }
        }
    }

    public void launch() throws Exception {
        // A launch starts a new process, where the splash flow's static gate starts closed.
        ATSplashAgent.needJump = false;
        ATSplashAgent.hasHandleJump = false;
        ATSplashAgent.needShowSplashAd = false;
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        app = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup();
        report("launch");
    }

    public void step(String step) throws Exception {
        String[] words = step.split("\\s+");
        switch (words[0]) {
            case "pause": app.pause(); break;
            case "resume": app.resume(); break;
            case "destroy": app.destroy(); break;
            case "wait": shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(Long.parseLong(words[1]))); break;
            default: call(words);
        }
        report(step);
    }

    // The call the game's scripts make through the engine's reflection, each argument converted to its parameter's type.
    private static void call(String[] words) throws Exception {
        int dot = words[0].lastIndexOf('.');
        for (Method method : Class.forName(words[0].substring(0, dot)).getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (method.getName().equals(words[0].substring(dot + 1)) && types.length == words.length - 1) {
                Object[] args = new Object[types.length];
                for (int i = 0; i < types.length; i++) {
                    PropertyEditor editor = PropertyEditorManager.findEditor(types[i]);
                    editor.setAsText(words[i + 1].equals("''") ? "" : words[i + 1]);
                    args[i] = editor.getValue();
                }
                method.invoke(null, args);
                return;
            }
        }
        throw new NoSuchMethodException(String.join(" ", words));
    }

    private void report(String step) {
        shadowOf(getMainLooper()).idle();
        System.out.println("> " + step);
        List<String> scripts = scripts();
        for (String script : scripts.subList(scriptsPrinted, scripts.size())) {
            System.out.println("  script: " + script);
        }
        scriptsPrinted = scripts.size();
        FrameLayout container = AdSdkManager.adFrameLayout;
        for (int i = 0; i < container.getChildCount(); i++) {
            View view = container.getChildAt(i);
            System.out.println("  view: " + view.getClass().getName() + " height " + view.getHeight() + " y " + view.getY());
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("  dialog: " + (dialog != null && dialog.isShowing() ? "showing" : "none"));
    }

    // Every script handed to the game so far, in order.
    public static List<String> scripts() {
        List<String> scripts = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG)) {
            scripts.add(item.msg);
        }
        return scripts;
    }
}
