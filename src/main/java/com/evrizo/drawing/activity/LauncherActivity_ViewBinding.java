/*
 * Binds the splash_container view in source to LauncherActivity.mSplashContainer, failing in
 * Utils.findRequiredViewAsType if it is missing or not a FrameLayout; unbind releases nothing.
 */
package com.evrizo.drawing.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.szenuo.anuyca.ghad.R;

public class LauncherActivity_ViewBinding implements Unbinder {
  @UiThread
  public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
    target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
  }
}
