// Stand-in for the ad SDK's ad loader (not served by any registry): every load answers through its
// error callback, on the calling thread, that there is no ad.
package com.bytedance.sdk.openadsdk;

import java.util.List;

public class TTAdNative {
    private static final int NO_AD = 20001;

    /**
     * Fails at once with no ad; the SDK loads over the network first.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeoutMs) {
        listener.onSplashLoadFail(new CSJAdError(NO_AD, "no ad"));
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        listener.onError(NO_AD, "no ad");
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        listener.onError(NO_AD, "no ad");
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }
}
