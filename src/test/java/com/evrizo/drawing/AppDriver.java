package com.evrizo.drawing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.evrizo.backend.Backend;
import com.evrizo.drawing.ad.AdActivity;
import com.evrizo.drawing.ad.AdConfig;
import com.evrizo.drawing.ad.AdManager;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The host's part of a run: the backend replacement on 127.0.0.1, the main looper driven until the
 * app waits, each activity the app starts built the way the system would, screenshots and texts.
 */
public final class AppDriver {

    private AppDriver() {
    }

    /** Resets the ad switches and the interstitial rule's state, which outlive a test. */
    public static void resetAds() {
        AdConfig.adClosed = false;
        AdConfig.adMode = 0;
        AdConfig.showSplash = false;
        // All three times are zeroed together so that no interval or last-shown time carries into
        // the next test.
        AdActivity.adInterval = AdActivity.lastAdShowTime = AdActivity.lastAdCheckTime = 0;
        AdActivity.isFirstShow = true;
        AdManager.getInstance().setEnabled(true);
    }

    /** Starts the backend replacement and points api.domain at it. */
    public static void startBackend() {
        // Call this before anything reads api.domain. The value is whatever Backend.start returns.
        System.setProperty("api.domain", Backend.start());
    }

    /**
     * Runs the main looper, moving its clock on, until cond holds; background requests get real
     * time in between. Returns cond's last answer (false after about 15 s).
     */
    public static boolean settle(BooleanSupplier cond) {
        // The deadline uses the wall clock, because background work runs in real time while
        // idleFor only moves the paused looper's clock.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // Each step moves the main looper's clock on by 100 ms and runs the posts that fall
            // due in that window.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (cond.getAsBoolean()) {
                return true;
            }
            try {
                // A short real sleep lets background threads post their results to the looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as not met, without checking cond again.
                return false;
            }
        }
        // A last check, so that a condition met right at the deadline still counts.
        return cond.getAsBoolean();
    }

    /** The next activity the app asked to start, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the app to start an activity and builds it up to resumed. */
    @SuppressWarnings("unchecked")
    public static Activity follow() throws ClassNotFoundException {
        Intent[] next = new Intent[1];
        // getNextStartedActivity consumes the intent, so it is captured in the same call that
        // tests it.
        if (!settle(() -> (next[0] = nextStarted()) != null)) {
            return null;
        }
        // Only explicit intents work here, because getComponent must be set.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName());
        // setup runs create, start, postCreate, resume and visible, as the system would.
        Activity activity = Robolectric.buildActivity(cls, next[0]).setup().get();
        // Runs what the lifecycle posted, so the returned activity has settled.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Writes a PNG of a window's root view under target/screens/. */
    public static File screenshot(View root, String name) throws Exception {
        // The view must already be laid out. A zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens", name + ".png");
        // The path is relative to the working directory, and mkdirs does nothing when the
        // directory exists.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The texts of the shown TextViews under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        // isShown also checks the ancestors, so nothing under a hidden group is collected even
        // though the walk goes on into it.
        if (root.isShown() && root instanceof TextView && ((TextView) root).getText().length() > 0) {
            texts.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // The walk is depth-first with children in index order, so the list follows layout
                // order.
                texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts;
    }
}
