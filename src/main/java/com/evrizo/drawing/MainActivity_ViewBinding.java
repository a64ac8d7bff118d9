/*
 * Binds MainActivity's three view fields and its click handler to views found under the given
 * root. Utils throws if any of the required ids pager, tabs, bannerView or qib_draw is missing, or
 * if a view has the wrong type.
 */
package com.evrizo.drawing;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.szenuo.anuyca.ghad.R;

public class MainActivity_ViewBinding implements Unbinder {

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View binding) {
        // Fields
        target.viewPager = Utils.findRequiredViewAsType(binding, R.id.pager, "field 'viewPager'", QMUIViewPager.class);
        target.tabSegment = Utils.findRequiredViewAsType(binding, R.id.tabs, "field 'tabSegment'", QMUITabSegment.class);
        target.bannerView = Utils.findRequiredViewAsType(binding, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        // Methods
        View view = Utils.findRequiredView(binding, R.id.qib_draw, "method 'onClick'");
        // The debouncing listener guards against rapid repeated clicks before forwarding to
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick();
            }
        });

    }

    @Override
    public void unbind() {
    }

}
