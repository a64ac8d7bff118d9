/*
 * Shows a two-column staggered grid of images for one category at a time, with one tab per
 * category and a banner ad. Choosing a tab calls loadCategory, which records the category, shows a
 * loading view and queries PaletteDao on a new thread. The result is posted back to the UI thread,
 * and showImages keeps it only if it still matches the latest category. A click stores the
 * position and the shown rows' image URLs and calls showAd, and onLayoutReady opens the details
 * screen with those two values.
 */
package com.evrizo.drawing.fragment;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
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
     * Tab i is built from categories[i] in this order, so a tab index is also the index
     * fetchImages uses.
     */
    private final String[] categories = {
            "动漫", "小清新", "明星", "汽车", "游戏", "科技", "美女"
    };

    private QMUITabBuilder tabBuilder;
    private Tab2Adapter adapter;
    /**
     * A new list is made on each click, so a list already handed to the details screen is not
     * changed by a later click.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * The rows the list shows, set on the UI thread; it stays null until the first load ends.
     */
    private ArrayList<DataModel> images;

    private int selectedIndex;
    /** The category of the latest load; only its rows are shown. */
    private int categoryIndex;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initViews() {
        super.initViews();

        loadBannerAd(fl);

        initList();
        initTab();
    }

    private void initList() {
        list.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

        adapter = new Tab2Adapter();

        list.setAdapter(adapter);

        adapter.setOnItemClickListener(this::onItemClick);

        // Sets categoryIndex to 0 before any tab exists, so the first category's rows load at
        // start.
        loadCategory(0);
    }

    private void initTab() {
        tabBuilder = tabSegment.tabBuilder();
        tabBuilder.setTypeface(null, Typeface.DEFAULT_BOLD);
        tabBuilder.setSelectedIconScale(1F);
        tabBuilder.setTextSize(QMUIDisplayHelper.sp2px(context, 16), QMUIDisplayHelper.sp2px(context, 18));
        tabBuilder.setDynamicChangeIconColor(false);

        for (String category : categories) {
            addTab(category);
        }

        // The listener is added after this selection, so selecting tab 0 here does not start a
        // second load of category 0 next to the one initList began.
        tabSegment.selectTab(0);
        tabSegment.notifyDataChanged();
        tabSegment.addOnTabSelectedListener(new QMUIBasicTabSegment.OnTabSelectedListener() {
            @Override
            public void onDoubleTap(int index) {

            }

            @Override
            public void onTabReselected(int index) {

            }

            @Override
            public void onTabSelected(int index) {
                // Each selection starts a new background load; an earlier load that finishes later
                // is dropped in showImages.
                loadCategory(index);
            }

            @Override
            public void onTabUnselected(int currentSelectedIndex) {

            }
        });
    }

    private void addTab(String name) {
        // The builder keeps the settings from initTab, so tabs differ only in their text.
        QMUITab tab = tabBuilder
                .setText(name)
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(context);
        tabSegment.addTab(tab);
    }

    private void loadCategory(int index) {
        showLoading("");
        // This is set before the thread starts, so a result from an earlier load that arrives
        // later fails the check in showImages. Example: pick tab 1, then tab 3. categoryIndex is
        // now 3, so tab 1's rows are dropped and the loading view stays until tab 3's rows arrive.
        categoryIndex = index;
        new Thread(() -> fetchImages(index)).start();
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

        // URLs are copied in row order, so position also indexes imageUrls: clicking the third row
        // gives selectedIndex 2, and the details screen starts at that image.
        imageUrls = new ArrayList<>();
        for (DataModel model : images) {
            imageUrls.add(model.img);
        }

        showAd();
    }

    private void fetchImages(int index) {
        // Runs on the thread started by loadCategory, so the query does not block the UI thread.
        ArrayList<DataModel> models = PaletteDao.getDataModelsByType(categories[index]);
        // A fragment detached by the time the query finishes has no activity; the rows are dropped.
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> showImages(index, models));
        }
    }

    private void showImages(int index, ArrayList<DataModel> models) {
        if (index != categoryIndex) {
            return;
        }
        hideLoading();
        images = models;
        adapter.setList(images);
    }
}
