/*
 * Binds Tab2Frament's three views by id into its package-private fields, which is why those fields
 * are not private. findRequiredViewAsType fails, naming the quoted field, when a view is missing
 * or of another type, and unbind leaves the fields set.
 */
package com.evrizo.drawing.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.szenuo.anuyca.ghad.R;

public class Tab2Frament_ViewBinding implements Unbinder {
    @UiThread
    public Tab2Frament_ViewBinding(Tab2Frament target, View source) {
        target.tabSegment = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabSegment'", QMUITabSegment.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
