/*
 * Assigns the fragment's list field from the inflated view and throws if R.id.list is absent or is
 * not a RecyclerView; unbind does nothing.
 */
package com.evrizo.drawing.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.szenuo.anuyca.ghad.R;

public class HomeSubFragment1_ViewBinding implements Unbinder {
    @UiThread
    public HomeSubFragment1_ViewBinding(HomeSubFragment1 fragment, View source) {
        fragment.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
