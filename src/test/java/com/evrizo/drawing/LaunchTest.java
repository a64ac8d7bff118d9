/*
 * Drives the app's launch under Robolectric against the local Backend: each test resolves the
 * launcher activity, seeds SharedPreferences and Backend config answers, runs the main looper,
 * then checks which activity was started and the static AdConfig, AdActivity and UMConfigure
 * fields that the launch set. These fields are static and Backend data outlives a launch, so setUp
 * and run reset them before every launch. Most checks come after assertMainReached has seen
 * MainActivity started.
 */
package com.evrizo.drawing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.evrizo.backend.Backend;
import com.evrizo.drawing.activity.LauncherActivity;
import com.evrizo.drawing.ad.AdActivity;
import com.evrizo.drawing.ad.AdConfig;
import com.evrizo.drawing.data.NetworkBootstrap;
import com.evrizo.drawing.entity.AdConfigModel;
import com.szenuo.anuyca.ghad.R;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import h.f.i.r;
import io.reactivex.observers.DefaultObserver;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private static final String PKG = "com.szenuo.anuyca.ghad";

    @Before
    public void setUp() {
        // Stopping first makes the next start a fresh one, which rereads stubs/backend.json and
        // clears feedback, so answers put by an earlier test are gone.
        Backend.stop();
        AppDriver.startBackend();
        reset();
    }

    private static void reset() {
        AppDriver.resetAds();
        // Cleared so that each initDone check shows only what the latest launch did.
        UMConfigure.initDone = false;
    }

    private static SharedPreferences prefs(String name) {
        // Mode 0 is Context.MODE_PRIVATE.
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    private static LauncherActivity launch() throws Exception {
        // Resolving through the launch intent starts whatever activity the manifest marks as the
        // launcher; the cast in the return fails if that is not LauncherActivity.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(PKG);
        Activity a = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        // Lets work posted during setup run before the caller looks at dialogs or started
        // activities.
        shadowOf(Looper.getMainLooper()).idle();
        return (LauncherActivity) a;
    }

    private static void assertMainReached() {
        // The lambda cannot assign a local variable, so a one-element array keeps the intent it
        // polled.
        Intent[] next = new Intent[1];
        assertTrue(AppDriver.settle(() -> (next[0] = AppDriver.nextStarted()) != null));
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
    }

    /** A later launch (consent given, appName key and a splash id stored; for PKG neither) answered by json for key. */
    private static LauncherActivity run(String key, String json) throws Exception {
        reset();
        prefs("LuckyPrivacy").edit().putBoolean("first", false).apply();
        // For PKG the stored appName is "1" and vivo is empty; for any other key appName is the
        // key itself and vivo is "1,2,3,4".
        prefs("AdConfig").edit().putString("appName", PKG.equals(key) ? "1" : key).putString("vivo", PKG.equals(key) ? "" : "1,2,3,4").apply();
        // A null json keeps what the backend already holds for key. A repeated put for the same
        // key replaces the earlier answer.
        if (json != null) Backend.put(key, json);
        LauncherActivity a = launch();
        assertMainReached();
        return a;
    }

    private static void installedAt(long time) {
        // With zol '1', a value of now makes the install fresh and hides the splash, while 1 makes
        // it old and shows it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(PKG).firstInstallTime = time;
    }

    private static int retries(LauncherActivity a) throws Exception {
        // retryCount is private, so it is read through reflection.
        java.lang.reflect.Field f = LauncherActivity.class.getDeclaredField("retryCount");
        f.setAccessible(true);
        return f.getInt(a);
    }

    /** Consent dialog (不同意 finishes, 同意 stores the flag), fetchConfig by package, then a later launch asks by appName. */
    @Test
    public void consentThenConfig() throws Exception {
        LauncherActivity a = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.negtive).performClick();
        // Three seconds of looper time let a delayed finish run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(a.isFinishing());
        assertNull(AppDriver.nextStarted());

        // The refusal stored nothing, so this launch shows the consent dialog again.
        launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        consent.findViewById(R.id.positive).performClick();
        assertMainReached();
        assertFalse(prefs("LuckyPrivacy").getBoolean("first", true));
        assertEquals("huahua", AdConfig.getConfigKey());
        assertEquals("887001002", AdConfig.getSplashCodeId());
        assertTrue(UMConfigure.initDone);
        assertFalse(AdConfig.adClosed);

        // The third launch keeps the stored consent, so no new dialog appears and the latest
        // dialog is still the one from the second launch.
        reset();
        Backend.put("huahua", "{code:200,closeAd:1,obj:{status:'1'}}");
        launch();
        assertMainReached();
        assertSame(consent, ShadowDialog.getLatestDialog());
        assertTrue(AdConfig.adClosed);
        assertFalse(UMConfigure.initDone);
    }

    /** The config answer's branches, each on a fresh launch. */
    @Test
    public void configBranches() throws Exception {
        // Each run replaces huahua's answer. Status '0' with vivo '1.1' closes ads, and with '1.2'
        // it leaves them open.
        run("huahua", "{code:200,obj:{status:'0',vivo:'1.1'}}");
        assertTrue(AdConfig.adClosed);
        run("huahua", "{code:200,obj:{status:'0',vivo:'1.2'}}");
        assertFalse(AdConfig.adClosed);
        installedAt(System.currentTimeMillis());
        // Modes 1 to 5 are kept as given, and only mode 3 turns the splash off.
        for (int m = 1; m <= 5; m++) {
            run("huahua", "{code:200,vacation:7,obj:{adMode:'" + m + "'}}");
            assertEquals(m, AdConfig.adMode);
            assertEquals(m != 3, AdConfig.showSplash);
        }
        // On a fresh install, mode '6' with zol '1' becomes mode 7 with no splash. adDelay '2'
        // gives 2 × 60000 = 120000 ms.
        run("huahua", "{code:200,vacation:7,obj:{adMode:'6',adDelay:'2',zol:'1'}}");
        assertEquals(7, AdConfig.adMode);
        assertEquals(120000, AdActivity.adInterval);
        assertFalse(AdConfig.showSplash);
        // A non-numeric adDelay gives an interval of 0.
        run("huahua", "{code:200,obj:{adDelay:'x'}}");
        assertEquals(0, AdActivity.adInterval);
        assertTrue(AdConfig.showSplash);
        installedAt(1);
        run("huahua", "{code:200,obj:{zol:'1'}}");
        assertTrue(AdConfig.showSplash);
        // closeAd 1 closes ads with code 500 as well as with code 200 and no obj.
        run("huahua", "{code:500,closeAd:1}");
        assertTrue(AdConfig.adClosed);
        run("huahua", "{code:200,closeAd:1}");
        assertTrue(AdConfig.adClosed);
        run(PKG, "{code:200,obj:{appName:'huahua'}}");
        assertTrue(AdConfig.adClosed);
        assertFalse(UMConfigure.initDone);
        // With no server and no cached answer for this key, the launch retries three times, still
        // reaches MainActivity and initialises UMConfigure.
        Backend.stop();
        LauncherActivity a = run("uncached", null);
        assertEquals(3, retries(a));
        assertTrue(UMConfigure.initDone);
    }

    private static AdConfigModel query(Object time) {
        // onError is empty, so a failed request leaves got null and makes the assertTrue fail.
        AtomicReference<AdConfigModel> got = new AtomicReference<>();
        r.q("api/queryConfigByKey").t("key", "closed").t("time", time).b(AdConfigModel.class)
                .subscribe(new DefaultObserver<AdConfigModel>() {
                    public void onNext(AdConfigModel m) { got.set(m); }
                    public void onError(Throwable e) { }
                    public void onComplete() { }
                });
        assertTrue(AppDriver.settle(() -> got.get() != null));
        return got.get();
    }

    /** With the backend stopped, the config comes from the cache; "time" is left out of the cache key. */
    @Test
    public void cacheWhenOffline() throws Exception {
        assertEquals(1, query(1).getCloseAd());
        run("huahua", "{code:200,obj:{adMode:'4',adDelay:'3'}}");
        // From here on the backend is offline. The run below takes huahua's adMode 4 and adDelay 3
        // (3 × 60000 = 180000 ms) from the cache after one retry, and query(2) still gets closeAd
        // 1.
        Backend.stop();
        LauncherActivity a = run("huahua", null);
        assertEquals(1, retries(a));
        assertEquals(4, AdConfig.adMode);
        assertEquals(180000, AdActivity.adInterval);
        assertEquals(1, query(2).getCloseAd());
    }

    /** The backend's session cookie is kept under the external cache dir and sent by a new client. */
    @Test
    public void cookiesKeptAcrossClients() {
        query(1);
        // The first request carried no Cookie, so Backend answered it with a Set-Cookie sid.
        assertNull(Backend.lastCookie);
        // A new client sends the sid saved from the earlier answer, and exactly one file is left
        // under RxHttpCookie.
        NetworkBootstrap.initNetwork(RuntimeEnvironment.getApplication());
        query(2);
        assertTrue(Backend.lastCookie.startsWith("sid="));
        assertEquals(1, new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "RxHttpCookie").list().length);
    }
}
