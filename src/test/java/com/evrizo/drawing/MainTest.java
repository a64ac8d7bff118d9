package com.evrizo.drawing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.evrizo.drawing.activity.MoreDrawActivity;
import com.evrizo.drawing.ad.AdActivity;
import com.evrizo.drawing.ad.AdConfig;
import com.evrizo.drawing.ad.AdManager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.szenuo.anuyca.ghad.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    @Before
    public void reset() {
        AppDriver.resetAds();
    }

    private static MainActivity main() {
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs work posted during setup before views are read.
        shadowOf(Looper.getMainLooper()).idle();
        return m;
    }

    private static int banner(MainActivity m) {
        return m.findViewById(R.id.bannerView).getVisibility();
    }

    /** Five tabs over four pages (centre tab has none); the stand-in's "no ad" hides the banner slot. */
    @Test
    public void tabsAndPages() {
        MainActivity m = main();
        QMUITabSegment tabs = m.findViewById(R.id.tabs);
        ViewPager pager = m.findViewById(R.id.pager);
        assertEquals(5, tabs.getTabCount());
        assertEquals(4, pager.getAdapter().getCount());
        // Order matters: tab 2, the centre tab, has no page and leaves the pager where tab 3 put
        // it, on page 2.
        int[][] tabToPage = {{3, 2}, {2, 2}, {4, 3}, {1, 1}, {0, 0}};
        for (int[] t : tabToPage) {
            tabs.selectTab(t[0]);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("tab " + t[0], t[1], pager.getCurrentItem());
        }
        assertEquals(View.GONE, banner(m));
    }

    /** No banner is set up while ads are closed; ad mode 2 switches AdManager off. */
    @Test
    public void bannerSlot() {
        AdConfig.adClosed = true;
        // VISIBLE here means the slot was never set up, so the no-ad answer did not hide it.
        assertEquals(View.VISIBLE, banner(main()));
        AdConfig.adClosed = false;
        AdConfig.adMode = 2;
        assertEquals(View.VISIBLE, banner(main()));
    }

    private static long draw(MainActivity m) {
        m.findViewById(R.id.qib_draw).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MoreDrawActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        return AdActivity.lastAdShowTime;
    }

    /** The qib_draw button opens MoreDrawActivity each time; an interstitial at most once per adInterval, none while closed. */
    @Test
    public void drawButtonInterval() {
        AdActivity.adInterval = 60000;
        AdConfig.adClosed = true;
        MainActivity m = main();
        // With ads closed no interstitial is tried and the time stays 0.
        assertEquals(0, draw(m));
        AdConfig.adClosed = false;
        long first = draw(m);
        // Set even though the stub SDK never delivers an ad.
        assertTrue(first > 0);
        // A second tap within 60000 ms leaves the time unchanged.
        assertEquals(first, draw(m));
        AdActivity.lastAdShowTime = first - 60000; // the interval (real time here) has passed
        assertTrue(draw(m) >= first);
    }
}
