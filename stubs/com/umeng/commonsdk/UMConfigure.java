// Stand-in for the Umeng analytics SDK's setup (not served by any registry): records that it ran.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static boolean initDone;

    public static void preInit(Context context, String appKey, String channel) {
    }

    /**
     * Only sets initDone here; Umeng's init starts the SDK.
     */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        initDone = true;
    }
}
