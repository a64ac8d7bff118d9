/*
 * Assigns the fragment's list field from the inflated view and throws if R.id.list is missing or
 * is not a RecyclerView; unbind is empty.
 */
package com.evrizo.drawing.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.szenuo.anuyca.ghad.R;

public class HomeSubFragment2_ViewBinding implements Unbinder {
    @UiThread
    public HomeSubFragment2_ViewBinding(HomeSubFragment2 fragment, View source) {
        fragment.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
