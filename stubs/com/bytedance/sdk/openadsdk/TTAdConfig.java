// Stand-in for the ad SDK's config (not served by any registry): only the data string is kept.
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {
    private final String data;

    private TTAdConfig(String data) {
        this.data = data;
    }

    /** The data string (JSON) given to the builder. */
    public String getData() {
        return data;
    }

    public static final class Builder {
        private String data;

        public Builder data(String value) {
            data = value;
            return this;
        }

        /**
         * Ignored here, unlike the SDK's builder, which keeps them.
         */
        public Builder appId(String appId) { return this; }
        public Builder useTextureView(boolean use) { return this; }
        public Builder allowShowNotify(boolean allow) { return this; }
        public Builder directDownloadNetworkType(int... types) { return this; }
        public Builder supportMultiProcess(boolean support) { return this; }
        public Builder debug(boolean debug) { return this; }

        public TTAdConfig build() {
            return new TTAdConfig(data);
        }
    }
}
