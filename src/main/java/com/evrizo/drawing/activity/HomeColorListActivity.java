/*
 * Looks up the palette whose id arrives in the "id" extra, or 0 when absent. It splits the
 * palette's comma-separated colour string and shows one row per colour in a vertical list. The
 * adapter reports the text of the label that was tapped, and the listener puts it on the clipboard
 * and shows it in a toast.
 */
package com.evrizo.drawing.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.szenuo.anuyca.ghad.R;
import com.evrizo.drawing.ad.AdActivity;
import com.evrizo.drawing.adapter.HomeColorAdapter;
import com.evrizo.drawing.data.PaletteDao;

import java.util.Arrays;

/**
 * The colours of one palette (intent extra "id"); tapping the hex or RGB text copies it.
 */
public class HomeColorListActivity extends AdActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_color_list;
    }

    @Override
    protected void initData() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle("颜色详情");
        topbar.addLeftBackImageButton().setOnClickListener(view -> finish());

        // Only the first row of the lookup's result is used.
        String colors = PaletteDao.getPaletteById(getIntent().getIntExtra("id", 0)).get(0).getColors();
        HomeColorAdapter adapter = new HomeColorAdapter();
        adapter.setColorListener(text -> {
            ClipboardUtils.copyText(text);
            showToast("已复制" + text);
        });
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Example: "#ff0000,#00ff00" gives two rows. Splitting keeps any spaces, so each entry is
        // used exactly as stored.
        adapter.setList(Arrays.asList(colors.split(",")));
    }
}
