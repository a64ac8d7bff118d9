/*
 * Builds an OkHttp client that uses a cookie jar rooted in an external-cache folder and a shared
 * 10-second timeout, hands it to r.p, then passes a second cache folder, a size and a cache mode
 * to h.e_2.
 */
package com.evrizo.drawing.data;

import android.app.Application;

import h.f.i.r;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 初始化网络请求相关参数
 */
public class NetworkBootstrap {

    //OkHttp
    private final static OkHttpClient okClient = new OkHttpClient.Builder().build();

    public static void initNetwork(Application application) {
        File cookieCacheDir = new File(application.getExternalCacheDir(), "RxHttpCookie");
        // Changing timeout changes the connect, read and write limits together.
        int timeout = 10;
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cookieJar(new h.f.e.a(cookieCacheDir))
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS);
        r.p(builder.build());
        r.s(true, true);
        //设置缓存
        int sizeCache = 100 * 1000; //缓存Size
        File cacheDir = new File(application.getExternalCacheDir(), "RxHttpCache");
        h.e_2.h(cacheDir, sizeCache, h.f.b.b.REQUEST_NETWORK_FAILED_READ_CACHE);
        h.e_2.j("time");
    }

}
