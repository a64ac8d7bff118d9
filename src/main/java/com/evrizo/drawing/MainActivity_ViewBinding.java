package com.evrizo.drawing;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.szenuo.anuyca.ghad.R;

public class MainActivity_ViewBinding implements Unbinder {

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View binding) {
        // Fields
        target.viewPager = c.c(binding, R.id.pager, "field 'viewPager'", QMUIViewPager.class);
        target.tabSegment = c.c(binding, R.id.tabs, "field 'tabSegment'", QMUITabSegment.class);
        target.bannerView = c.c(binding, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        // Methods
        View view = c.b(binding, R.id.qib_draw, "method 'onClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View view) {
                target.onClick();
            }
        });

    }

    @Override
    public void unbind() {
    }

}
