package com.evrizo.drawing.ad;

import android.widget.FrameLayout;

import com.evrizo.drawing.base.BaseFragment;

/**
 * A fragment that may show an interstitial before going on (onLayoutReady), by AdActivity's rule,
 * and a banner.
 */
public abstract class AdFragment extends BaseFragment {

    protected void showAd() {
        // This uses the same static state as AdActivity, so an ad here also delays the next ad in
        // any activity.
        if (AdActivity.shouldShowAd()) {
            // requireActivity throws when the fragment is not attached, so this must only run
            // while it is attached.
            AdManager.getInstance().attach(requireActivity());
            AdManager.getInstance().showInterstitial(this::onLayoutReady);
        } else {
            onLayoutReady();
        }
    }

    protected void onLayoutReady() {
    }

    protected void loadBannerAd(FrameLayout container) {
        if (AdConfig.adClosed) return;
        AdManager.getInstance().attach(requireActivity());
        AdManager.getInstance().loadBanner(container);
    }
}
