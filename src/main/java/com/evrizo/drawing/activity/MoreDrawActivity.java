/*
 * Shows a two-column grid of four drawing-mode icons and opens a different drawing screen for each
 * tapped position. initData builds the grid, and the click listener maps positions 0 to 3 to their
 * screens in the order of menuIcons. findViewCached stores view lookups by id in a map it creates
 * on first use.
 */
package com.evrizo.drawing.activity;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import cn.hzw.doodle.g_2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.szenuo.anuyca.ghad.R;
import com.evrizo.drawing.ad.AdActivity;
import com.evrizo.drawing.adapter.MoreDrawAdapter;
import com.evrizo.drawing.base.BaseActivity;
import com.evrizo.drawing.decoration.GridSpaceItemDecoration;

import java.util.Arrays;
import java.util.HashMap;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

/**
 * @des 更多涂鸦
 */
public final class MoreDrawActivity extends AdActivity {

    /**
     * Created on the first findViewCached call; it maps each view id to the view found for it.
     */
    private HashMap viewCache;

    /**
     * The order matters: each item's index is the click position handled in setupRecyclerView.
     */
    private static final Integer[] menuIcons = new Integer[]{
            R.mipmap.draw_menu0,
            R.mipmap.draw_menu1,
            R.mipmap.draw_menu2,
            R.mipmap.draw_menu3
    };

    /**
     * Static accessor for the inherited mActivity; the click listener uses it to launch screens
     * that take a BaseActivity.
     */
    public static final BaseActivity getBaseActivity(MoreDrawActivity activity) {
        return activity.mActivity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_draw;
    }

    @Override
    protected void initData() {
        setupRecyclerView();
    }

    private final void setupRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) findViewCached(com.evrizo.drawing.R.id.list);
        // Two columns; the decoration gets column count 2 and two 16 dp spacings converted to px
        // by QMUIDisplayHelper.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(mContext, 16), QMUIDisplayHelper.dp2px(mContext, 16)));
        MoreDrawAdapter moreDrawAdapter = new MoreDrawAdapter();
        recyclerView.setAdapter(moreDrawAdapter);

        // The adapter gets a list over a copy of menuIcons, so writes through that list never
        // reach the static array.
        moreDrawAdapter.setList(Arrays.asList(Arrays.copyOf(menuIcons, menuIcons.length)));
        moreDrawAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Position 0 opens DoodleActivityTwo with a g_2 built here and 100, 1 opens
                // DoodleActivity with 0, 2 opens EditImageActivity and 3 opens PixelArtActivity;
                // other positions do nothing.
                if (position != 0) {
                    if (position != 1) {
                        if (position != 2) {
                            if (position == 3) {
                                AnkoInternals.internalStartActivity(MoreDrawActivity.this, PixelArtActivity.class, new Pair[0]);
                            }
                        } else {
                            AnkoInternals.internalStartActivity(MoreDrawActivity.this, EditImageActivity.class, new Pair[0]);
                        }
                    } else {
                        DoodleActivity.Companion.start(MoreDrawActivity.getBaseActivity(MoreDrawActivity.this), 0);
                    }
                } else {
                    //涂鸦参数
                    g_2 doodleParams = new g_2();
                    doodleParams.g = false;
                    doodleParams.i = 6;
                    doodleParams.l = Color.RED;
                    doodleParams.m = true;
                    DoodleActivityTwo.start(MoreDrawActivity.getBaseActivity(MoreDrawActivity.this), doodleParams, 100);
                }
            }
        });
    }

    /**
     * Wired to the qib_close view by MoreDrawActivity_ViewBinding; it closes this screen.
     */
    @OnClick
    public final void onClick() {
        finish();
    }

    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A null from findViewById is stored too, so a missing id is looked up again on every call
        // rather than served from the map.
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
