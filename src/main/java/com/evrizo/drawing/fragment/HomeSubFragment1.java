/*
 * First page of the home pager: a two-column grid of palettes from PaletteDao. Tapping a card
 * stores its palette id and calls the base class's showAd. The activity launch itself happens in
 * onLayoutReady, which sends the stored id as the "id" extra to HomeColorListActivity.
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
import com.evrizo.drawing.adapter.HomeAdapter;
import com.evrizo.drawing.data.PaletteDao;
import com.evrizo.drawing.decoration.GridSpaceItemDecoration;

public class HomeSubFragment1 extends AdFragment {
    @BindView(R.id.list)
    RecyclerView list;

    private HomeAdapter adapter;
    private int selectedPaletteId;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_sub_home1;
    }

    @Override
    protected void initViews() {
        super.initViews();
        initList();
    }

    private void initList() {
        list.setLayoutManager(new GridLayoutManager(context, 2));
        list.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(context, 12), QMUIDisplayHelper.dp2px(context, 12)));
        adapter = new HomeAdapter();
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));

        // Only these range arguments, (0, 60), differ from the second page's (60, 60), and they
        // decide which palettes this page lists.
        adapter.setList(PaletteDao.getPalettesInRange(0, 60));
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads through the adapter field, not the lambda parameter, to get the typed item. The id
        // must be set here before onLayoutReady runs, or the launch carries the default 0 or the
        // previous pick.
        selectedPaletteId = this.adapter.getItem(position).getPaletteId();
        showAd();
    }

    @Override
    protected void onLayoutReady() {
        super.onLayoutReady();

        // Posting defers the launch to the list's message queue, so it runs after the current
        // callback has returned.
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
