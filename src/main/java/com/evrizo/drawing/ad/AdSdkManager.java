/*
 * Sets up and starts the ad SDK for the app, and keeps a stored on/off flag for personalized ads.
 * init runs through initSdk, which calls TTAdSdk.init once per process with a config built from
 * the app id and the flag, and then startSdk, which calls TTAdSdk.start once and reports to the
 * caller's callback. The static sdkInitialized flag stays set once the SDK is initialized. The
 * static sdkStarting flag is cleared when a start fails, so a later init can try again. The flag
 * is kept in the "ADNotice" shared preferences, and a change is pushed to the running SDK with
 * updateAdConfig.
 */
package com.evrizo.drawing.ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.evrizo.drawing.App;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdSdkManager {
    /**
     * True from the first start call until that start reports failure; while true, startSdk does
     * not call TTAdSdk.start again.
     */
    private static boolean sdkStarting;
    private static boolean sdkInitialized;

    /**
     * Reads isPersonalAdsOpen each time it runs, so the config carries the flag as stored at init
     * time.
     */
    private static TTAdConfig buildConfig() {
        return new TTAdConfig.Builder()
                .appId(AdConfig.getAppId())
                .data(buildAdConfigJson(isPersonalAdsOpen()))
                //选择使用TextureView播放视频
                .useTextureView(true)
                //是否允许展示通知栏提示
                .allowShowNotify(true)
                //允许直接下载的网络状态集合
                .directDownloadNetworkType()
                //是否支持多进程，true支持
                .supportMultiProcess(false)
                //是否开启debug
                .debug(false).build();
    }

    private static void initSdk(TTAdSdk.Callback listener) {
        if (!AdSdkManager.sdkInitialized) {
            TTAdSdk.init(App.getInstance(), buildConfig());
            // Set only after TTAdSdk.init returns, so an exception from init leaves the flag
            // false.
            AdSdkManager.sdkInitialized = true;
        }
        startSdk(listener);
    }

    private static void startSdk(TTAdSdk.Callback listener) {
        if (!AdSdkManager.sdkStarting) {
            AdSdkManager.sdkStarting = true;
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                   if(listener!=null)listener.success();
                }

                @Override
                public void fail(int code, String msg) {
                    // Clearing the flag lets the next init call run TTAdSdk.start again.
                    AdSdkManager.sdkStarting = false;
                    if(listener!=null)listener.fail(code, msg);
                }
            });
        } else {
            // Reached while a start is still pending or after it succeeded; the callback gets
            // success at once, without waiting for the pending start.
            if(listener!=null)listener.success();
        }
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    /**
     * Builds a one-element array; for example, true gives
     * [{"name":"personal_ads_type","value":"1"}]. Any exception falls back to an empty string.
     */
    private static String buildAdConfigJson(boolean isOpen) {
        try {
            JSONArray jsonArray = new JSONArray();

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", "personal_ads_type");
            jsonObject.put("value", isOpen ? "1" : "0");
            jsonArray.put(jsonObject);

            return jsonArray.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static boolean isPersonalAdsOpen() {
        // Defaults to true when the key has never been written.
        return App.getInstance().getSharedPreferences("ADNotice", Context.MODE_PRIVATE).getBoolean("isOpen", true);
    }

    public static void setPersonalAdsOpen(boolean isOpen) {
        App.getInstance().getSharedPreferences("ADNotice", Context.MODE_PRIVATE).edit().putBoolean("isOpen", isOpen).apply();
        // The config holds only the data entry, so only the personalization setting is sent to the
        // SDK.
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder().data(buildAdConfigJson(isOpen)).build());
    }

    /**
     * Can be called again: later calls skip init and, unless the last start failed, report success
     * at once.
     */
    public static void init(TTAdSdk.Callback listener) {
        initSdk(listener);
    }
}
