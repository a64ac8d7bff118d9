package com.evrizo.drawing.ad;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * The one place that loads in-app ads through the SDK, for the activity last attached. While
 * disabled it loads nothing.
 */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();
    /**
     * Only the last attached activity is kept, until the next attach. Both loads use it.
     */
    private Activity activity;
    /**
     * Stays true until setEnabled(false).
     */
    private boolean enabled = true;

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void attach(Activity activity) {
        this.activity = activity;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Loads and shows an interstitial; onDone runs when it closes, when none loads, or at once
     * while disabled.
     */
    public void showInterstitial(Runnable onDone) {
        if (!enabled) {
            // While disabled, onDone runs synchronously, before showInterstitial returns.
            onDone.run();
            return;
        }
        // Captured so that a later attach cannot move this ad to another activity.
        Activity host = activity;
        // Index 2 of the channel's stored value is the interstitial code id.
        AdSlot slot = new AdSlot.Builder().setCodeId(AdConfig.getCodeId(2)).build();
        AdSdkManager.getAdManager().createAdNative(host).loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed load still lets the caller go on.
                onDone.run();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                ad.setFullScreenVideoAdInteractionListener(onDone::run);
                ad.showFullScreenVideoAd(host);
            }
        });
    }

    /**
     * Loads a banner express ad into the container; it is hidden when none loads.
     */
    public void loadBanner(FrameLayout container) {
        if (!enabled) return;
        // Index 3 is the banner code id. The accepted width is the full screen width in dp.
        AdSlot slot = new AdSlot.Builder().setCodeId(AdConfig.getCodeId(3))
                .setExpressViewAcceptedSize(ScreenUtil.getScreenWidthDp(activity), 0).build();
        AdSdkManager.getAdManager().createAdNative(activity).loadBannerExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // Clears any earlier banner and frees the space.
                container.removeAllViews();
                container.setVisibility(View.GONE);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Only the first ad in the list is used.
                TTNativeExpressAd ad = ads.get(0);
                container.removeAllViews();
                container.addView(ad.getExpressAdView());
                container.setVisibility(View.VISIBLE);
                // Rendered only after the view is in the container.
                ad.render();
            }
        });
    }
}
