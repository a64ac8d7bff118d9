/*
 * Assigns PixelArtActivity's list, topbar and recycler_color fields from the list, topbar and
 * recycler_graffiti_color views in source; each lookup fails if the view is missing or of the
 * wrong type, and unbind does nothing.
 */
package com.evrizo.drawing.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.szenuo.anuyca.ghad.R;

public class PixelArtActivity_ViewBinding implements Unbinder {
  @UiThread
  public PixelArtActivity_ViewBinding(PixelArtActivity target, View source) {
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.recycler_color = Utils.findRequiredViewAsType(source, R.id.recycler_graffiti_color, "field 'recycler_color'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
