// Stand-in for the ad SDK's load error (not served by any registry).
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
    /**
     * Code and message are dropped here; the SDK's error keeps them.
     */
    public CSJAdError(int code, String msg) {
    }
}
