/*
 * Wires the qib_close view in source to MoreDrawActivity.onClick through a debouncing listener
 * that drops rapid repeated clicks; a missing view fails in Utils.findRequiredView, and unbind
 * does nothing.
 */
package com.evrizo.drawing.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.szenuo.anuyca.ghad.R;

public final class MoreDrawActivity_ViewBinding implements Unbinder {
  @UiThread
  public MoreDrawActivity_ViewBinding(final MoreDrawActivity target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.qib_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
