// Stand-in for the ad SDK's banner (express) ad (not served by any registry).
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeExpressAd {
    View getExpressAdView();

    void render();
}
