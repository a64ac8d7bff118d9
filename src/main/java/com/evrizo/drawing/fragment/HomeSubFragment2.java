/*
 * Second page of the home pager, built like HomeSubFragment1 but with HomeAdapter2 and palettes
 * from PaletteDao.getPalettesInRange(60, 60). A tap stores the palette id and calls showAd. The
 * launch in onLayoutReady sends that id as the "id" extra to HomeColorListActivity.
 */
package com.evrizo.drawing.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.szenuo.anuyca.ghad.R;
import com.evrizo.drawing.activity.HomeColorListActivity;
import com.evrizo.drawing.ad.AdFragment;
import com.evrizo.drawing.adapter.HomeAdapter2;
import com.evrizo.drawing.data.PaletteDao;
import com.evrizo.drawing.decoration.GridSpaceItemDecoration;

public class HomeSubFragment2 extends AdFragment {
    @BindView(R.id.list)
    RecyclerView list;

    private HomeAdapter2 adapter;
    private int selectedPaletteId;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_sub_home2;
    }

    @Override
    protected void initViews() {
        super.initViews();
        initList();
    }

    private void initList() {
        list.setLayoutManager(new GridLayoutManager(context, 2));
        list.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(context, 12), QMUIDisplayHelper.dp2px(context, 12)));
        adapter = new HomeAdapter2();
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));

        // Only these arguments differ from the first page's (0, 60), and they decide which
        // palettes this page lists.
        adapter.setList(PaletteDao.getPalettesInRange(60, 60));
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The id is kept in a field because the launch happens in a separate callback. Until a tap
        // sets it, it holds 0.
        selectedPaletteId = this.adapter.getItem(position).getPaletteId();
        showAd();
    }

    @Override
    protected void onLayoutReady() {
        super.onLayoutReady();

        // The launch is posted to the list's queue, so it runs after the current callback returns.
        list.post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(getContext(), HomeColorListActivity.class);
                intent.putExtra("id", selectedPaletteId);
                startActivity(intent);
            }
        });
    }
}
