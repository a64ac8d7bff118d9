// Stand-in for the ad SDK's ad request description (not served by any registry): nothing is kept.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    public static class Builder {
        /**
         * Ignored here; the SDK's builder keeps the code id.
         */
        public Builder setCodeId(String codeId) { return this; }
        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) { return this; }
        public Builder setImageAcceptedSize(int widthPx, int heightPx) { return this; }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
