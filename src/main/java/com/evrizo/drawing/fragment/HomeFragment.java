/*
 * Home screen with three fixed tabs above a pager of three child fragments that cannot be swiped.
 * initViews builds the styled tab list first, then creates the pages and attaches the pager, and
 * finally links the tab segment to the pager so that tab i shows page i. The titles array and the
 * fragment list must keep the same length and order, because position is the only thing that ties
 * a tab to its page.
 */
package com.evrizo.drawing.fragment;

import android.graphics.Typeface;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.szenuo.anuyca.ghad.R;
import com.evrizo.drawing.ad.AdFragment;
import com.evrizo.drawing.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends AdFragment {

    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    private ArrayList<BaseFragment> fragments;
    private QMUITabBuilder tabBuilder;

    private final static String tabTitles[] = {"颜色", "渐变", "颜色吸取"};

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Tabs are built before the pager is attached in initViewPager, so the segment already holds its
        // three tabs when it binds to the adapter.
        initTabs();
        initViewPager();
    }

    private void initTabs() {
        tabBuilder = tabSegment.tabBuilder();

        tabBuilder.setTypeface(null, Typeface.DEFAULT_BOLD);
        tabBuilder.setSelectedIconScale(1f);
        // Unselected and selected label sizes, 16sp and 18sp, converted to pixels for the current
        // screen density.
        tabBuilder.setTextSize(QMUIDisplayHelper.sp2px(context, 16), QMUIDisplayHelper.sp2px(context, 18));
        tabBuilder.setDynamicChangeIconColor(false);

        for (String title : tabTitles) {
            // 添加Tab分类标题
            addTab(title);
        }

        // The segment does not draw tabs added through addTab until it is told its data changed.
        tabSegment.notifyDataChanged();
    }

    private void addTab(String title) {
        tabBuilder.setText(title);
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        tabSegment.addTab(tabBuilder.build(context));// 添加tab
    }

    private void initViewPager() {
        fragments = new ArrayList<>();
        fragments.add(new HomeSubFragment1());
        fragments.add(new HomeSubFragment2());
        fragments.add(new HomeSubFragment3());

        viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), fragments));
        // Pages change only through the tabs, never by swiping.
        viewPager.setSwipeable(false);
        // false keeps the hand-built tabs instead of rebuilding them from adapter page titles,
        // which this adapter does not supply.
        tabSegment.setupWithViewPager(viewPager, false);
    }

    private class TabPagerAdapter extends FragmentPagerAdapter {
        /**
         * Holds the same list instance created in initViewPager, and getItem returns those
         * prebuilt fragments by position.
         */
        private List<BaseFragment> fragments;

        public TabPagerAdapter(@NonNull FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {

            return fragments.get(position);
        }
    }
}
