package com.evrizo.drawing.ad;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.evrizo.drawing.App;
import com.szenuo.anuyca.ghad.R;

import java.util.Arrays;

/**
 * Ad switches for this run, and the backend's ad config kept in the "AdConfig" preferences. The
 * value stored per channel is "appId,splashCodeId,interstitialCodeId,bannerCodeId".
 */
public class AdConfig {
    public static final String UM_APP_KEY = "6468634da4973899249f543a";
    /**
     * While true, no interstitial or banner is loaded.
     */
    public static boolean adClosed;
    public static int adMode;
    public static boolean showSplash;

    private static SharedPreferences prefs() {
        return App.getInstance().getSharedPreferences("AdConfig", Context.MODE_PRIVATE);
    }

    private static void put(String key, String value) {
        // apply writes in the background, but later reads in this process already see the new
        // value.
        prefs().edit().putString(key, value).apply();
    }

    /**
     * The appName the backend gave, "1" while none is stored.
     */
    public static String getConfigKey() {
        // "1" when the backend has not yet given an appName.
        return prefs().getString("appName", "1");
    }

    public static void setAppName(String value) {
        put("appName", value);
    }

    public static void setHuawei(String value) {
        put("huawei", value);
    }

    public static void setVivo(String value) {
        put("vivo", value);
    }

    public static void setXiaomi(String value) {
        put("xiaomi", value);
    }

    public static void setOppo(String value) {
        put("oppo", value);
    }

    public static void setThree(String value) {
        put("three", value);
    }

    /**
     * Part index (0 appId, 1 splash, 2 interstitial, 3 banner) of the value stored for the app's
     * channel; channels other than huawei, vivo, xiaomi and oppo use "three". "" when none.
     */
    static String getCodeId(int index) {
        String channel = App.getInstance().getString(R.string.channel);
        // A "vivo" build reads the "vivo" value, and any other channel name reads "three".
        if (!Arrays.asList("huawei", "vivo", "xiaomi", "oppo").contains(channel)) channel = "three";
        // A missing value gives "", which splits into one empty part, so every index yields "".
        String[] parts = prefs().getString(channel, "").split(",");
        // For "a, b,c", index 1 gives "b" and index 3 gives "", since there are only three parts.
        return index < parts.length ? parts[index].trim() : "";
    }

    public static String getAppId() {
        return getCodeId(0);
    }

    public static String getSplashCodeId() {
        return getCodeId(1);
    }

    /**
     * The splash ad is limited during the first 24 hours after the app was installed.
     */
    public static boolean isSplashLimited() {
        try {
            // 24 * 60 * 60 * 1000 = 86,400,000 ms.
            return System.currentTimeMillis() - App.getInstance().getPackageManager()
                    .getPackageInfo(App.getInstance().getPackageName(), 0).firstInstallTime < 24 * 60 * 60 * 1000L;
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package info cannot be found, the splash is treated as not limited.
            return false;
        }
    }
}
