package com.evrizo.drawing.fragment;

import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.g.e_2;
import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.szenuo.anuyca.ghad.R;
import com.evrizo.drawing.activity.ImageDetailsActivity;
import com.evrizo.drawing.ad.AdFragment;
import com.evrizo.drawing.adapter.Tab2Adapter;
import com.evrizo.drawing.data.PaletteDao;
import com.evrizo.drawing.entity.DataModel;

import java.util.ArrayList;

public class Tab2Frament extends AdFragment {

    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.fl)
    FrameLayout fl;

    /**
     * Tab order matches these indices: tab index n loads categories[n], so the tabs and this array
     * must stay in step.
     */
    private final String[] categories = {
            "动漫", "小清新", "明星", "汽车", "游戏", "科技", "美女"
    };

    private QMUITabBuilder tabBuilder;
    private Tab2Adapter adapter;
    private ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * Written by the loader thread and read on the UI thread; it stays null until the first load
     * ends.
     */
    private ArrayList<DataModel> images;

    private int selectedIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void init() {
        super.init();

        showBanner(fl);

        // The list is set up first because initList starts loading category 0, which needs the
        // adapter to be in place when results arrive.
        initList();
        initTab();
    }

    private void initList() {
        list.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

        adapter = new Tab2Adapter();

        list.setAdapter(adapter);

        adapter.X(this::onItemClick);

        loadCategory(0);
    }

    private void initTab() {
        tabBuilder = tabSegment.H();
        tabBuilder.j(null, Typeface.DEFAULT_BOLD);
        tabBuilder.g(1F);
        tabBuilder.i(e_2.k(context, 16), e_2.k(context, 18));
        tabBuilder.b(false);

        for (String category : categories) {
            addTab(category);
        }

        // Selects the first tab to match the category 0 already loading from initList.
        tabSegment.F(0);
        tabSegment.A();
        tabSegment.o(new QMUIBasicTabSegment.OnTabSelectedListener() {
            @Override
            public void a(int index) {

            }

            @Override
            public void b(int index) {

            }

            @Override
            public void c(int index) {
                // Each selection starts a new background load; an earlier load that finishes later
                // can still overwrite images.
                loadCategory(index);
            }

            @Override
            public void d(int currentSelectedIndex) {

            }
        });
    }

    private void addTab(String name) {
        QMUITab tab = tabBuilder
                .h(name)
                .b(false)
                .k(false)
                .a(context);
        tabSegment.p(tab);
    }

    private void loadCategory(int index) {
        showLoading("");
        // The DAO query runs off the main thread; the result is posted back in fetchImages.
        new Thread(() -> fetchImages(index)).start();
    }

    @Override
    protected void onAdFinished() {
        super.onAdFinished();

        // Posted to the list so the activity starts after the ad callback has returned.
        list.post(this::openDetails);
    }

    private void openDetails() {
        ImageDetailsActivity.Companion.start(context, selectedIndex, imageUrls);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedIndex = position;

        // Snapshot of the shown list's URLs, taken at click time so the details screen gets the
        // same order as the position tapped.
        imageUrls = new ArrayList<>();
        for (DataModel model : images) {
            imageUrls.add(model.img);
        }

        showAd();
    }

    private void fetchImages(int index) {
        images = PaletteDao.getDataModelsByType(categories[index]);
        // requireActivity throws if the fragment has been detached by the time the query finishes.
        requireActivity().runOnUiThread(this::showImages);
    }

    private void showImages() {
        hideLoading();
        adapter.T(images);
    }
}
