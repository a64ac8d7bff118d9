/*
 * Main screen of the drawing app: a bottom bar of five tabs drives a pager of four fragment pages,
 * and a banner ad sits in its own frame. setupViews builds the tabs first, then the pager and its
 * tab listener, then the banner. The listener maps tab indices to page indices because the middle
 * tab has no page. The draw button, wired through the generated view binding, shows an
 * interstitial ad. After the delayed start the activity opens MoreDrawActivity on top of itself.
 * Ad behaviour depends on the static flags in AdConfig.
 */
package com.evrizo.drawing;

import android.content.Intent;
import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.szenuo.anuyca.ghad.R;
import com.evrizo.drawing.activity.MoreDrawActivity;
import com.evrizo.drawing.ad.AdActivity;
import com.evrizo.drawing.ad.AdConfig;
import com.evrizo.drawing.ad.AdManager;
import com.evrizo.drawing.base.BaseFragment;
import com.evrizo.drawing.fragment.HomeFragment;
import com.evrizo.drawing.fragment.SettingFragment;
import com.evrizo.drawing.fragment.Tab2Frament;
import com.evrizo.drawing.fragment.Tab3Frament;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends AdActivity {

    /**
     * Filled by MainActivity_ViewBinding; null until binding has run.
     */
    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    /**
     * Position in this list is the page index used by the tab listener: home, Tab2Frament,
     * Tab3Frament, settings.
     */
    private ArrayList<BaseFragment> fragments;
    Map<Integer, Fragment> fragmentMap = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void setupViews() {
        // Applies the fade animations to the transition into this screen.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // Tabs are built before the pager, so selectTab(0) in initViewPager has a tab to select.
        initTabs();
        initViewPager();
        loadBannerAd();
    }

    @Override
    protected void onStartDelayed() {
        super.onStartDelayed();
        // Posted to the pager's queue, so MoreDrawActivity is launched after onStartDelayed
        // returns rather than during it.
        viewPager.post(this::openMoreDraw);
    }


    @OnClick(R.id.qib_draw)
    public void onClick() {
        // The draw button only triggers an interstitial ad; it does not open a drawing screen
        // itself.
        showInterstitialAd();
    }

    private void initViewPager() {
        fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new Tab2Frament());
        fragments.add(new Tab3Frament());
        fragments.add(new SettingFragment());
        viewPager.setAdapter(new FragmentsAdapter(getSupportFragmentManager(), fragments));

        // Called before the listener below is added, so this first selection does not reach the
        // switch and does not move the pager.
        tabSegment.selectTab(0);
        tabSegment.addOnTabSelectedListener(new QMUIBasicTabSegment.OnTabSelectedListener() {
            @Override
            public void onDoubleTap(int index) {

            }

            @Override
            public void onTabReselected(int index) {

            }

            // Maps a tab index to a page index, with tabs after the placeholder shifted down by
            // one: for example, selecting tab 4 calls setCurrentItem(3), which shows
            // SettingFragment.
            @Override
            public void onTabSelected(int index) {
                // tab 2 is the center placeholder and has no page
                switch (index) {
                    case 0:
                        viewPager.setCurrentItem(0);
                        break;
                    case 1:
                        viewPager.setCurrentItem(1);
                        break;
                    // Selecting the placeholder leaves the pager on whatever page it already
                    // showed.
                    case 2:
                        break;
                    case 3:
                        viewPager.setCurrentItem(2);
                        break;
                    case 4:
                        viewPager.setCurrentItem(3);
                        break;
                    // Any index above 4 does nothing.
                    default:
                }
            }

            @Override
            public void onTabUnselected(int index) {

            }
        });
    }

    /**
     * Builds five tabs from one reused builder, and each build snapshots the builder's current
     * settings. Icons, text and colour flags are therefore reset before every build. The bold
     * typeface, icon scale and text size set once at the top carry over to all five tabs.
     */
    private void initTabs() {
        QMUITabBuilder builder = tabSegment.tabBuilder();
        builder.setTypeface(null, Typeface.DEFAULT_BOLD);
        builder.setSelectedIconScale(1f);
        // 13sp is converted to pixels for the current display and used for both normal and
        // selected text.
        int textSize = QMUIDisplayHelper.sp2px(this, 13);
        builder.setTextSize(textSize, textSize);
        builder.setDynamicChangeIconColor(false);
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        builder.setText("首页");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tabOne = builder.build(this);
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        builder.setText("发现");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tabTwo = builder.build(this);
        // The third tab gets no icons and empty text, which leaves a blank slot in the middle of
        // the bar.
        builder.setNormalDrawable(null);
        builder.setSelectedDrawable(null);
        builder.setText("");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tabThree = builder.build(this);
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel));
        builder.setText("壁纸");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tabFour = builder.build(this);
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_sel));
        builder.setText("我的");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tabFive = builder.build(this);
        // Tabs are added in index order 0 to 4, and the switch in onTabSelected relies on this
        // order.
        tabSegment.addTab(tabOne);
        tabSegment.addTab(tabTwo);
        tabSegment.addTab(tabThree);
        tabSegment.addTab(tabFour);
        tabSegment.addTab(tabFive);
        // Makes the segment rebuild its views from the tabs just added.
        tabSegment.notifyDataChanged();
    }

    /**
     * Serves pages straight from the list it is given, so the page count and order follow that
     * list.
     */
    private class FragmentsAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;

        public FragmentsAdapter(@NonNull FragmentManager fm, List<BaseFragment> fragments) {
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
            // Returns the prebuilt fragment at that position rather than creating a new one.
            return fragments.get(position);
        }

    }

    private void openMoreDraw() {
        // mActivity comes from the base activity class.
        Intent intent = new Intent(mActivity, MoreDrawActivity.class);
        startActivity(intent);
    }

    private void loadBannerAd() {
        // With ads closed, no banner is shown and AdManager is left untouched.
        if (AdConfig.adClosed) return;
        // In mode 2 the shared AdManager is attached to this activity and disabled before the
        // banner is requested; other modes go straight to the banner.
        if (AdConfig.adMode == 2) {
            AdManager ad = AdManager.getInstance();
            ad.attach(this);
            ad.setEnabled(false);
        }
        showBannerAd(bannerView);
    }
}
