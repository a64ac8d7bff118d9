package com.evrizo.drawing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.szenuo.anuyca.ghad.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: launches the app the way the launcher does (the example the README runs; not part
 * of the test suite). Prints each activity reached and the last screen's texts, and writes a PNG
 * of each screen under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppDriver.startBackend();
        // Resolved from the manifest as the launcher would, so renaming the launcher activity
        // needs no change here.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.szenuo.anuyca.ghad");
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Idling lets the consent dialog appear before it is looked for.
        shadowOf(Looper.getMainLooper()).idle();
        report(activity, 0);
        // First run: the consent dialog waits for the user; tap 同意 as a user would.
        Dialog consent = ShadowDialog.getLatestDialog();
        // No dialog shows when consent is already stored; then the launch proceeds alone.
        if (consent != null && consent.isShowing()) {
            AppDriver.screenshot(consent.getWindow().getDecorView(), "0-consent");
            consent.findViewById(R.id.positive).performClick();
        }
        // Ends when follow returns null; each activity it returns is reported with its texts.
        for (int i = 1; (activity = AppDriver.follow()) != null; i++) {
            report(activity, i);
            System.out.println("texts: " + AppDriver.texts(activity.getWindow().getDecorView()));
        }
    }

    private static void report(Activity activity, int index) throws Exception {
        System.out.println("reached " + activity.getClass().getName() + "  screen: "
                + AppDriver.screenshot(activity.getWindow().getDecorView(), index + "-" + activity.getClass().getSimpleName()));
    }
}
