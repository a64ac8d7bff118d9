/*
 * Runs the launch screen: after privacy consent it fetches remote ad settings into static AdConfig
 * and AdActivity fields, then starts analytics and the ad SDK, and either shows a full-screen
 * splash ad or goes straight to MainActivity. Control runs from initData to loadConfig, then to
 * requestAdConfig or fetchConfig. Their callbacks reach startAdFlow on a response or once retries
 * run out. startAdFlow calls initAdSdk after 500 ms, which ends in loadSplashAd or
 * openMainActivity. Both config requests use the retryCount field for their retry limit.
 */
package com.evrizo.drawing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.rxjava.rxlife.f_2;
import com.rxjava.rxlife.h_2;
import com.szenuo.anuyca.ghad.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.evrizo.drawing.MainActivity;
import com.evrizo.drawing.ad.AdActivity;
import com.evrizo.drawing.ad.AdConfig;
import com.evrizo.drawing.ad.AdSdkManager;
import com.evrizo.drawing.ad.ScreenUtil;
import com.evrizo.drawing.base.BaseActivity;
import com.evrizo.drawing.entity.AdConfigModel;
import com.evrizo.drawing.view.PrivacyDialog;

import io.reactivex.observers.DefaultObserver;

import h.f.i.r;
import h.f.i.t;

import java.util.Map;

/**
 * 启动引导页
 */
public class LauncherActivity extends BaseActivity {

    /**
     * Holds the splash ad view, bound from splash_container by LauncherActivity_ViewBinding; it is
     * made visible only when a splash ad renders.
     */
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    //失败重试次数
    private int               retryCount       = 1;

    /**
     * 跳转至 MainActivity
     */
    private void openMainActivity() {
        // Used by each exit of the ad flow that leads on to the app: it starts MainActivity,
        // clears the container so no splash ad view stays attached, then finishes with no
        // transition animation (see finish).
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        finish();
    }

    /**
     * 请求广告配置
     */
    private void requestAdConfig() {
        // Requests the config stored under AdConfig.getConfigKey(); onNext receives it as an
        // AdConfigModel.
        t request = r.q("api/queryConfigByKey");
        request.t("key", AdConfig.getConfigKey());
        f_2 observable = request.b(AdConfigModel.class)
                .as(h_2.c(LauncherActivity.this));
        observable.c(new DefaultObserver<AdConfigModel>() {
            @Override
            public void onNext(AdConfigModel config) {
                // Only a 200 code with a non-null obj map updates adMode, adInterval and
                // showSplash; in the other two branches only adClosed is set, from closeAd.
                if (config.getCode() == 200) {
                    Map<String, String> mapInfos = config.getObj();
                    if (mapInfos != null) {
                        //状态码处理
                        if ("0".equals(mapInfos.get("status")) && "1.1".equalsIgnoreCase(mapInfos.get(getString(R.string.channel)))) {
                            AdConfig.adClosed = true;
                        }
                        if (config.getCloseAd() == 1) {
                            AdConfig.adClosed = true;
                        }
                        // adMode starts from the vacation value and is replaced only by an adMode
                        // string from "1" to "5"; any other or missing string keeps the vacation
                        // value.
                        AdConfig.adMode = config.getVacation();
                        String adMode = mapInfos.get("adMode");
                        if ("1".equals(adMode)) {
                            AdConfig.adMode = 1;
                        } else if ("2".equals(adMode)) {
                            AdConfig.adMode = 2;
                        } else if ("3".equals(adMode)) {
                            AdConfig.adMode = 3;
                        } else if ("4".equals(adMode)) {
                            AdConfig.adMode = 4;
                        } else if ("5".equals(adMode)) {
                            AdConfig.adMode = 5;
                        }

                        // 应用内广告出现间隔(分钟)
                        final String adDelay = mapInfos.get("adDelay");
                        // adDelay is in minutes and stored in milliseconds, e.g. "3" gives 3 * 60
                        // * 1000 = 180000; an empty or missing value leaves adInterval unchanged,
                        // and a non-numeric one is logged and also leaves it unchanged.
                        if (!TextUtils.isEmpty(adDelay)) {
                            try {
                                final int delayMinute = Integer.parseInt(adDelay);
                                AdActivity.adInterval = delayMinute * 60 * 1000;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }

                        //开启开屏广告
                        if ((!TextUtils.isEmpty(mapInfos.get("zol")) || AdConfig.adMode == 3) && AdConfig.isSplashLimited()) {
                            AdConfig.showSplash = false;
                        } else {
                            AdConfig.showSplash = true;
                        }
                    } else {
                        if (config.getCloseAd() == 1) {
                            AdConfig.adClosed = true;
                        } else {
                            AdConfig.adClosed = false;
                        }
                    }

                } else {
                    if (config.getCloseAd() == 1) {
                        AdConfig.adClosed = true;
                    } else {
                        AdConfig.adClosed = false;
                    }
                }
                // Reached for every response, whatever its code, so the flow continues even when
                // the config is unusable.
                startAdFlow();

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable throwable) {
                // retryCount starts at 1: the first two errors raise it to 2 and 3 and resend, the
                // third sees 3 > 2 and continues without config, so at most three requests go out.
                if (retryCount > 2) {
                    startAdFlow();
                } else {
                    retryCount++;
                    requestAdConfig();
                }
            }
        });
    }

    private void initUmeng() {
        // Starts analytics with the app key and this build's channel string and collects page
        // views automatically; this runs only on the path where ads are enabled.
        UMConfigure.init(this, AdConfig.UM_APP_KEY, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    private void initAdSdk() {
        // With ads closed, neither SDK is started and the app opens at once, so analytics is
        // skipped too.
        if (AdConfig.adClosed) {
            openMainActivity();
        } else {
            initUmeng();
            Log.i("广告TAG", "开始初始化");
            // The ad SDK reports through this callback: failure turns adClosed on, and success
            // shows a splash only when showSplash is set.
            AdSdkManager.init(new TTAdSdk.Callback() {
                @Override
                public void fail(int code, String msg) {
                    Log.i("广告TAG", "初始化失败");
                    //初始化失败，默认不展示任何广告
                    AdConfig.adClosed = true;
                    // runOnUiThread posts the switch to MainActivity to the main thread, whichever
                    // thread the callback runs on.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            openMainActivity();
                        }
                    });
                }

                @Override
                public void success() {
                    Log.i("广告TAG", "初始化成功");
                    // showSplash was set by a config callback; when no usable config arrived it
                    // keeps the value it already had.
                    if (AdConfig.showSplash) {
                        loadSplashAd();
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                openMainActivity();
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * 加载开屏广告
     */
    private void loadSplashAd() {
        // The slot asks for a full-screen ad, with template size in dp and image size in px; e.g.
        // at density 3, a 1080 x 2340 px screen corresponds to 360 x 780 dp.
        int width_new = ScreenUtil.getScreenWidth(this);
        int height_new = ScreenUtil.getScreenHeight(this);
        float dp_width = ScreenUtil.getScreenWidthDp(this);
        float dp_height = ScreenUtil.pxToDp(this, height_new);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getSplashCodeId()) //广告位id
                .setExpressViewAcceptedSize(dp_width, dp_height) //期望模板广告view的size,单位dp
                .setImageAcceptedSize(width_new, height_new)
                .build();
        //请求广告，对请求回调的广告作渲染处理
        AdSdkManager.getAdManager().createAdNative(this).loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            // Loading alone shows nothing; display waits for onSplashRenderSuccess. The last
            // argument of the load request is a 3500 ms timeout.
            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {

            }

            // A failed load goes straight on to the app.
            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                //开屏广告加载失败
                openMainActivity();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                //开屏广告展示
                if (csjSplashAd == null) {
                    return;
                }
                // The container is shown before the splash view is added; the listener below then
                // keeps the ad on screen until it closes.
                mSplashContainer.setVisibility(View.VISIBLE);
                //把SplashView 添加到ViewGroup中
                csjSplashAd.showSplashView(mSplashContainer);
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {

                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    // Any close, whatever closeType, leads on to MainActivity.
                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        openMainActivity();
                    }
                });
            }

            // A render failure is handled like a load failure.
            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                //开屏广告渲染失败
                openMainActivity();
            }
        }, 3500); //超时时间(ms)
    }

    /**
     * Follows the same flow as requestAdConfig but with a fixed key string; it also stores appName
     * and the per-store values into AdConfig, and it does not check status or channel.
     */
    private void fetchConfig() {
        t request = r.q("api/queryConfigByKey");
        request.t("key", "com.szenuo.anuyca.ghad");
        f_2 observable = request.b(AdConfigModel.class)
                .as(h_2.c(LauncherActivity.this));
        observable.c(new DefaultObserver<AdConfigModel>() {
            @Override
            public void onNext(AdConfigModel response) {
                if (response.getCode() == 200) {
                    Map<String, String> mapInfos = response.getObj();
                    if (mapInfos != null) {
                        AdConfig.setAppName(mapInfos.get("appName"));
                        AdConfig.setHuawei(mapInfos.get("huawei"));
                        AdConfig.setVivo(mapInfos.get("vivo"));
                        AdConfig.setXiaomi(mapInfos.get("xiaomi"));
                        AdConfig.setOppo(mapInfos.get("oppo"));
                        AdConfig.setThree(mapInfos.get("three"));
                        // closeAd == 1 turns ads off; otherwise adClosed keeps its prior value in
                        // this branch.
                        if (response.getCloseAd() == 1) {
                            AdConfig.adClosed = true;
                        }
                        // The adMode, adDelay and showSplash rules match those in requestAdConfig.
                        AdConfig.adMode = response.getVacation();
                        String adMode = mapInfos.get("adMode");
                        if ("1".equals(adMode)) {
                            AdConfig.adMode = 1;
                        } else if ("2".equals(adMode)) {
                            AdConfig.adMode = 2;
                        } else if ("3".equals(adMode)) {
                            AdConfig.adMode = 3;
                        } else if ("4".equals(adMode)) {
                            AdConfig.adMode = 4;
                        } else if ("5".equals(adMode)) {
                            AdConfig.adMode = 5;
                        }

                        // 应用内广告出现间隔(分钟)
                        final String adDelay = mapInfos.get("adDelay");
                        if (!TextUtils.isEmpty(adDelay)) {
                            try {
                                final int delayMinute = Integer.parseInt(adDelay);
                                AdActivity.adInterval = delayMinute * 60 * 1000;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }

                        //开屏广告开关
                        if ((!TextUtils.isEmpty(mapInfos.get("zol")) || AdConfig.adMode == 3) && AdConfig.isSplashLimited()) {
                            AdConfig.showSplash = false;
                        } else {
                            AdConfig.showSplash = true;
                        }

                    } else {
                        if (response.getCloseAd() == 1) {
                            AdConfig.adClosed = true;
                        } else {
                            AdConfig.adClosed = false;
                        }
                    }

                } else {
                    if (response.getCloseAd() == 1) {
                        AdConfig.adClosed = true;
                    } else {
                        AdConfig.adClosed = false;
                    }
                }
                startAdFlow();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable throwable) {
                if (retryCount > 2) {
                    startAdFlow();
                } else {
                    retryCount++;
                    fetchConfig();
                }
            }
        });
    }

    /**
     * 可以开启广告流程了
     */
    private void startAdFlow() {
        // An empty splash code id closes ads before SDK init, so initAdSdk goes straight to
        // MainActivity.
        if (TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            //广告id未配置，关闭广告
            AdConfig.adClosed = true;
        }

        // The delayed initAdSdk runs on the looper of the thread that creates this Handler.
        new Handler().postDelayed(() -> initAdSdk(), 500);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initData() {
        // If the launch intent brought an existing task to the front, this instance finishes at
        // once so the splash flow does not run again over the running app.
        int flags = getIntent().getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // Resets AdActivity's static ad timing, so this launch starts with no recorded ad show or
        // check and with the first-show flag set.
        AdActivity.lastAdShowTime = 0;
        AdActivity.lastAdCheckTime = 0;
        AdActivity.isFirstShow = true;
        // When showIfFirstRun returns false, config loads at once; otherwise the listener decides:
        // agreeing loads config and disagreeing closes the screen.
        if (!PrivacyDialog.showIfFirstRun(this, new PrivacyDialog.PrivacyListener() {
            @Override
            public void onAgree() {
                loadConfig();
            }

            @Override
            public void onDisagree() {
                finish();
            }
        })) {
            loadConfig();
        }
    }

    private void loadConfig() {
        // A config key of "1" or an empty splash code id selects the fixed-key request, which also
        // stores the app name and store values; any other key uses requestAdConfig.
        if ("1".equals(AdConfig.getConfigKey()) || TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            fetchConfig();
        } else {
            requestAdConfig();
        }
    }

    @Override
    public void finish() {
        // The removed transition animation applies to every finish, including the jump to
        // MainActivity.
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before content is added, so no-title and full-screen
        // are set before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }
}
