package com.evrizo.drawing.ad;

import android.widget.FrameLayout;

import com.evrizo.drawing.base.BaseActivity;

/**
 * An activity that may show an interstitial before going on (onStartDelayed) and a banner.
 */
public abstract class AdActivity extends BaseActivity {
    /**
     * Least time between two interstitials, in ms.
     */
    public static long adInterval;
    /**
     * Static, so one interval holds across all activities and AdFragment.
     */
    public static long lastAdShowTime, lastAdCheckTime;
    public static boolean isFirstShow = true;

    /**
     * The interval rule shared with AdFragment: no ad while ads are closed; else the first ad at
     * once, later ones only when adInterval has passed since the last. A yes counts as shown.
     */
    static boolean shouldShowAd() {
        long now = System.currentTimeMillis();
        // Recorded on every check, whether or not an ad follows.
        lastAdCheckTime = now;
        // && binds tighter than ||. With adInterval 60000, a check 30000 ms after the last ad
        // returns false.
        if (AdConfig.adClosed || !isFirstShow && now - lastAdShowTime < adInterval) return false;
        isFirstShow = false;
        lastAdShowTime = now;
        return true;
    }

    /**
     * Shows an interstitial if the rule allows, then onStartDelayed (at once when no ad).
     */
    protected void showInterstitialAd() {
        if (shouldShowAd()) {
            // Attached first, so the ad shows over this activity.
            AdManager.getInstance().attach(this);
            AdManager.getInstance().showInterstitial(this::onStartDelayed);
        } else {
            onStartDelayed();
        }
    }

    /**
     * Subclasses go on here, either after the ad closes or at once.
     */
    protected void onStartDelayed() {
    }

    protected void showBannerAd(FrameLayout container) {
        if (AdConfig.adClosed) return;
        AdManager.getInstance().attach(this);
        AdManager.getInstance().loadBanner(container);
    }
}
