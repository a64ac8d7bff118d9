/*
 * Shows a three-column grid of image URLs of one fixed type below a banner ad, loaded from
 * PaletteDao synchronously while the views are set up. The same imageUrls list feeds both the
 * adapter and the details screen, so a clicked position indexes both directly. A click stores the
 * position and calls showAd, and onLayoutReady opens the details screen at that position.
 */
package com.evrizo.drawing.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.szenuo.anuyca.ghad.R;
import com.evrizo.drawing.activity.ImageDetailsActivity;
import com.evrizo.drawing.ad.AdFragment;
import com.evrizo.drawing.adapter.Tab3Adapter;
import com.evrizo.drawing.data.PaletteDao;
import com.evrizo.drawing.decoration.GridSpaceItemDecoration;

import java.util.ArrayList;

public class Tab3Frament extends AdFragment {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.fl)
    FrameLayout fl;

    private ArrayList<String> imageUrls;

    private int selectedIndex;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initViews() {
        super.initViews();

        loadBannerAd(fl);

        // Must run before initList, whose setList reads imageUrls.
        imageUrls = PaletteDao.getImagesByType("其他");
        initList();
    }

    private void initList() {
        list.setLayoutManager(new GridLayoutManager(context, 3));

        // The decoration gets the same span count of 3 as the layout manager, with 8dp converted
        // to pixels for both spacings.
        list.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(context, 8), QMUIDisplayHelper.dp2px(context, 8)));

        Tab3Adapter adapter = new Tab3Adapter();

        list.setAdapter(adapter);

        adapter.setOnItemClickListener(this::onItemClick);

        adapter.setList(imageUrls);
    }

    @Override
    protected void onLayoutReady() {
        super.onLayoutReady();

        list.post(this::openDetails);
    }

    private void openDetails() {
        ImageDetailsActivity.Companion.start(context, selectedIndex, imageUrls);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedIndex = position;
        showAd();
    }

}
