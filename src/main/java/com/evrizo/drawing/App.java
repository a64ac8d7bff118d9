/*
 * Application subclass that exposes itself through a static accessor and runs app-wide setup once
 * per process. attachBaseContext installs MultiDex before any other work. onCreate then stores the
 * instance and starts, in order, the database library, the d_2 helper, the network layer, the
 * palette database and the analytics pre-init. Two path helpers build a folder named after the
 * app_name string under the public Downloads or Pictures directory, ask FileUtils to create it,
 * and return the path.
 */
package com.evrizo.drawing;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Environment;

import androidx.multidex.MultiDex;

import com.qmuiteam.qmui.arch.d_2;
import com.umeng.commonsdk.UMConfigure;
import com.evrizo.drawing.ad.AdConfig;
import com.evrizo.drawing.data.FileUtils;
import com.evrizo.drawing.data.NetworkBootstrap;
import com.evrizo.drawing.data.PaletteDao;

import org.litepal.LitePal;
import org.litepal.R;

public class App extends Application {
    @SuppressLint("StaticFieldLeak")
    private static App instance;

    /**
     * Returns null until onCreate has run.
     */
    public static App getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here rather than in onCreate, so classes from secondary dex files can load
        // before any initializer touches them.
        MultiDex.install(this);
    }

    public String getDownloadPath() {
        String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
                + "/" + getText(R.string.app_name);
        // The path is returned whether or not the directory could be made; the makeDirs result is
        // only printed.
        System.out.println(FileUtils.makeDirs(filePath));
        return filePath;
    }

    public String getPicturesPath() {
        String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                + "/" + getText(R.string.app_name);
        System.out.println(FileUtils.makeDirs(filePath));
        return filePath;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the initializers below, so anything they reach through getInstance sees
        // this object.
        instance = this;
        LitePal.initialize(this);
        d_2.d(this);
        NetworkBootstrap.initNetwork(this);
        new PaletteDao().openDatabase();
        // Pre-initializes only, taking the app key from AdConfig and the channel from a string
        // resource.
        UMConfigure.preInit(this, AdConfig.UM_APP_KEY, getString(com.szenuo.anuyca.ghad.R.string.channel));
    }
}
