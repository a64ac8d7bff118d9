/*
 * Checks the settings rows, the privacy and agreement pages and the feedback screen under
 * Robolectric against the local Backend. Each test starts the backend and stops it at the end, so
 * every test begins with freshly loaded stubs/backend.json data and an empty feedback list. Tests
 * can therefore edit that data or stop the server midway to reach the failure paths. Started
 * activities are read through AppDriver.nextStarted, and asynchronous results are awaited with
 * AppDriver.settle before they are checked.
 */
package com.evrizo.drawing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.evrizo.backend.Backend;
import com.evrizo.drawing.activity.FeedbackActivity;
import com.evrizo.drawing.activity.PrivacyActivity;
import com.evrizo.drawing.ad.AdSdkManager;
import com.google.gson.JsonObject;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.szenuo.anuyca.ghad.R;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void reset() {
        AppDriver.resetAds();
        AppDriver.startBackend();
    }

    @After
    public void restart() {
        Backend.stop(); // the next start reloads backend.json
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertStarted(Class<?> cls, int type) {
        Intent intent = AppDriver.nextStarted();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // getIntExtra gives -1 when the intent has no type extra, which is the case for the
        // feedback row.
        assertEquals(type, intent.getIntExtra("type", -1));
    }

    /** 我的 rows open the agreement (1), the policy (0) and feedback; the toggle flips flag, icon, toast and SDK data. */
    @Test
    public void settingRowsAndPersonalAdsToggle() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((QMUITabSegment) main.findViewById(R.id.tabs)).selectTab(4);
        // Idling after each click lets its posted work finish before the next click or check.
        idle();
        main.findViewById(R.id.policy).performClick();
        assertStarted(PrivacyActivity.class, 1);
        idle();
        main.findViewById(R.id.layoutPrivacy).performClick();
        assertStarted(PrivacyActivity.class, 0);
        idle();
        main.findViewById(R.id.feedback).performClick();
        assertStarted(FeedbackActivity.class, -1);
        ImageView toggle = main.findViewById(R.id.qib_user_notice);
        assertEquals(View.VISIBLE, toggle.getVisibility());
        String[] toasts = {"个性化推荐已关闭", "个性化推荐已开启"};
        int[] icons = {R.mipmap.icon_set_notice_close, R.mipmap.icon_set_notice_open};
        // Pass 0 turns personal ads off, giving the first toast, the close icon and
        // personal_ads_type "0". Pass 1 turns them back on with "1". TTAdSdk.config keeps only the
        // last config given, so getData shows the latest update.
        for (int i = 0; i < 2; i++) {
            idle();
            toggle.performClick();
            assertEquals(i == 1, AdSdkManager.isPersonalAdsOpen());
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            assertEquals(icons[i], shadowOf(toggle.getDrawable()).getCreatedFromResId());
            assertEquals("[{\"name\":\"personal_ads_type\",\"value\":\"" + i + "\"}]", TTAdSdk.config.getData());
        }
    }

    private static PrivacyActivity privacy(int type, String title) {
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class,
                new Intent().putExtra("type", type)).setup().get();
        // The title follows the type extra: 0 gives 隐私政策 and 1 gives 用户协议.
        assertEquals(title, ((QMUITopBarLayout) activity.findViewById(R.id.topbar)).getTopBar().getTitle().toString());
        return activity;
    }

    private static String loaded(PrivacyActivity activity) {
        WebView web = activity.findViewById(R.id.webView);
        // The URL is set asynchronously, so this waits until the WebView reports one.
        assertTrue(AppDriver.settle(() -> shadowOf(web).getLastLoadedUrl() != null));
        return shadowOf(web).getLastLoadedUrl();
    }

    /** Code 200 loads the server page per type; when it has loaded, the page's JS gets the app name. */
    @Test
    public void privacyLoadsServerPage() {
        PrivacyActivity activity = privacy(0, "隐私政策");
        assertEquals(System.getProperty("api.domain") + "m/privacy.html", loaded(activity));
        assertEquals(System.getProperty("api.domain") + "m/agreement.html", loaded(privacy(1, "用户协议")));
        WebView web = activity.findViewById(R.id.webView);
        // The WebView loads nothing under Robolectric, so onPageFinished is called by hand to run
        // the page callback.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals("textModify('" + activity.getString(R.string.app_name) + "')",
                shadowOf(web).getLastEvaluatedJavascript());
    }

    /** An unknown key or a failed request (no cache) falls back to the bundled page; loading hides. */
    @Test
    public void privacyFallsBackToAssetPage() throws Exception {
        // data is private. Removing the package's policy entry makes getPolicyInfo answer the
        // {"code":404} default.
        Field data = Backend.class.getDeclaredField("data");
        data.setAccessible(true);
        ((JsonObject) data.get(null)).getAsJsonObject("policy").remove("com.szenuo.anuyca.ghad");
        assertEquals("file:///android_asset/privacy_policy.html", loaded(privacy(0, "隐私政策")));
        // With the server stopped and no cached answer, the request fails, the bundled agreement
        // page loads and the loading dialog ends hidden.
        Backend.stop();
        PrivacyActivity activity = privacy(1, "用户协议");
        assertEquals("file:///android_asset/user_agreement.html", loaded(activity));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // open throws if an asset is missing, so these lines check that both fallback pages ship
        // with the app.
        activity.getAssets().open("privacy_policy.html").close();
        activity.getAssets().open("user_agreement.html").close();
    }

    /** Empty text is refused; a text is sent and the screen closes; a failure keeps it open. */
    @Test
    public void feedbackSendsText() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText content = activity.findViewById(R.id.content);
        View submit = activity.findViewById(R.id.submit);
        // Whitespace-only text is refused before any request, so no dialog is shown.
        content.setText("  ");
        submit.performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        // With the server stopped, the submit fails, the failure toast shows and the screen stays
        // open.
        Backend.stop();
        content.setText("颜色太少");
        submit.performClick();
        assertTrue(AppDriver.settle(() -> "提交失败".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(activity.isFinishing());
        // This is a fresh start, so the feedback list is cleared and the final check sees only
        // this submission.
        AppDriver.startBackend();
        submit.performClick();
        assertTrue(AppDriver.settle(activity::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(java.util.Arrays.asList("颜色太少"), Backend.feedback());
    }
}
