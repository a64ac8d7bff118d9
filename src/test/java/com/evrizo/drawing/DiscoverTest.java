/*
 * Robolectric tests for the discover screen, the wallpaper grid and the image pager. They reuse
 * HomeTest's static helpers (main, frag, item, text, idle) and AppDriver's settle and nextStarted.
 * Category rows load on a background thread, so the tests poll with settle instead of a single
 * idle. The late-load test holds an exclusive transaction on data.db to stall a category query. It
 * finds the stalled loader thread by its stack, then releases the lock at chosen moments to
 * control when rows arrive.
 */
package com.evrizo.drawing;

import static com.evrizo.drawing.HomeTest.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evrizo.drawing.activity.ImageDetailsActivity;
import com.evrizo.drawing.entity.DataModel;
import com.evrizo.drawing.fragment.Tab2Frament;
import com.evrizo.drawing.fragment.Tab3Frament;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.szenuo.anuyca.ghad.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

/** 发现, 壁纸 and the image pager. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {

    @Before
    public void setUp() {
        // The ad switches are static and outlive a test, so each test resets them to the same
        // starting state, whatever ran earlier in the JVM.
        AppDriver.resetAds();
    }

    /** The started ImageDetailsActivity intent: its "urls" and "index". */
    private static void assertDetails(String firstUrl, int size, int index) {
        // nextStarted pops the intent of the next activity the app started. If nothing was started
        // it returns null, and the next line fails with a NullPointerException.
        Intent i = AppDriver.nextStarted();
        assertEquals(ImageDetailsActivity.class.getName(), i.getComponent().getClassName());
        ArrayList<String> urls = i.getStringArrayListExtra("urls");
        assertEquals("file:///android_asset/img/" + firstUrl + ".png", urls.get(0));
        assertEquals(size, urls.size());
        // The default of -1 makes a missing "index" extra fail, rather than silently matching
        // position 0.
        assertEquals(index, i.getIntExtra("index", -1));
    }

    /** Seven category tabs; each loads its rows off the main thread; a tap opens the details at that position. */
    @Test
    public void discover() {
        // main() builds MainActivity and idles it. frag then picks the Tab2Frament instance out of
        // the activity's fragments.
        View root = frag(main().getSupportFragmentManager(), Tab2Frament.class).getView();
        QMUITabSegment tabs = root.findViewById(R.id.tabs);
        String[] names = new String[tabs.getTabCount()];
        for (int i = 0; i < names.length; i++) names[i] = tabs.getTab(i).getText().toString();
        // The order matters: tab index 3 is 汽车, which the selectTab(3) call below relies on.
        assertEquals(Arrays.asList("动漫", "小清新", "明星", "汽车", "游戏", "科技", "美女"), Arrays.asList(names));
        RecyclerView list = root.findViewById(R.id.list);
        BaseQuickAdapter<DataModel, ?> adapter = (BaseQuickAdapter<DataModel, ?>) list.getAdapter();
        // The rows arrive off the main thread, so settle keeps running the looper until the first
        // category's three rows are in the adapter.
        assertTrue(AppDriver.settle(() -> adapter.getItemCount() == 3));
        View v = item(list, 0);
        assertEquals("动漫 1", text(v, R.id.tags));
        int count = Integer.parseInt(text(v, R.id.count));
        // The test accepts any count from 10 to 50 inclusive, not one fixed value.
        assertTrue(count >= 10 && count <= 50);
        assertNotNull(((ImageView) v.findViewById(R.id.iv)).getDrawable());
        tabs.selectTab(3);
        // Until the 汽车 load lands, the adapter can still hold the 动漫 rows. Waiting on the first
        // row's tag keeps the test from tapping a stale row.
        assertTrue(AppDriver.settle(() -> adapter.getItemCount() > 0 && adapter.getItem(0).tags.startsWith("汽车")));
        item(list, 1).performClick();
        idle();
        // Tapping the second row (position 1) must open the details with that position as "index",
        // three urls, and p4 first.
        assertDetails("p4", 3, 1);
    }

    /** An exclusive lock on data.db: a category query waits (within SQLite's busy timeout) until unlock. */
    private static SQLiteDatabase lockData() {
        // A flags value of 0 is SQLiteDatabase.OPEN_READWRITE. The test opens its own connection
        // to the same file the app queries.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("data.db").getPath(), null, 0);
        // Android's beginTransaction starts an EXCLUSIVE transaction. Until it ends, the app's
        // read on another connection waits on SQLite's busy handling.
        db.beginTransaction();
        return db;
    }

    private static void unlock(SQLiteDatabase db) {
        // endTransaction without setTransactionSuccessful rolls back, which is harmless because
        // nothing was written. It releases the lock, and close frees the test's connection.
        db.endTransaction();
        db.close();
    }

    /** The category loader's thread, found while the lock holds it in its query. */
    private static Thread loader() {
        // A one-element array lets the lambda hand the found thread back out.
        Thread[] loader = new Thread[1];
        // The scan looks at every live thread's stack for a Tab2Frament frame. The assignment
        // inside && records that thread and is always true, because map keys are non-null. settle
        // repeats the scan until the loader is running and stuck on the lock.
        assertTrue(AppDriver.settle(() -> Thread.getAllStackTraces().entrySet().stream().anyMatch(
                e -> Arrays.toString(e.getValue()).contains("Tab2Frament") && (loader[0] = e.getKey()) != null)));
        return loader[0];
    }

    /** Category loads: a category's rows that arrive after another tab is chosen are not shown; none arrive after leaving. */
    @Test
    public void discoverLateLoads() throws Exception {
        // The controller is kept so the activity can later be taken through pause, stop and
        // destroy while a load is still pending.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View root = frag(main.get().getSupportFragmentManager(), Tab2Frament.class).getView();
        QMUITabSegment tabs = root.findViewById(R.id.tabs);
        BaseQuickAdapter<DataModel, ?> adapter = (BaseQuickAdapter<DataModel, ?>) ((RecyclerView) root.findViewById(R.id.list)).getAdapter();
        // The test waits for the initial rows first, so the loader it catches next is the tab-1
        // load and not the startup load.
        assertTrue(AppDriver.settle(() -> adapter.getItemCount() == 3));
        SQLiteDatabase lock = lockData();
        tabs.selectTab(1, true, false);
        Thread first = loader();
        unlock(lock);
        // join gives the freed tab-1 loader up to 5 s to finish. Its rows are handed over before
        // tab 2 is chosen, but the main looper has not run yet.
        first.join(5000);
        lock = lockData();
        tabs.selectTab(2, true, false);
        // Running the looper here delivers tab 1's rows after tab 2 became current. Tab 2's own
        // query is still blocked by the new lock.
        idle();
        // Neither late tab-1 rows nor blocked tab-2 rows may replace the list, so the first row
        // must still be the 动漫 one.
        assertEquals("动漫 1", adapter.getItem(0).tags);
        unlock(lock);
        // With the lock gone, tab 2's 明星 rows load and are shown.
        assertTrue(AppDriver.settle(() -> adapter.getItem(0).tags.startsWith("明星")));

        AtomicReference<Throwable> crash = new AtomicReference<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // An exception thrown on the loader thread would otherwise go only to the default
        // handler's output. Recording it lets the assert below see it.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crash.set(e));
        try {
            lock = lockData();
            tabs.selectTab(4, true, false);
            Thread last = loader();
            // The activity is destroyed while the tab-4 query is stalled. The unlock then lets
            // that load finish with the fragment gone, and the test expects no crash from it.
            main.pause().stop().destroy();
            unlock(lock);
            last.join(5000);
            assertNull(crash.get());
        } finally {
            // The previous handler is restored even if an assert fails, so later tests are not
            // affected.
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }

    /** Images of type 其他 in three columns; a tap opens the details at that position. */
    @Test
    public void wallpapers() {
        // R.id.tabs here is the activity's own tab bar, and index 3 shows Tab3Frament. idle lets
        // the fragment attach before it is looked up.
        MainActivity a = main();
        ((QMUITabSegment) a.findViewById(R.id.tabs)).selectTab(3);
        idle();
        RecyclerView list = frag(a.getSupportFragmentManager(), Tab3Frament.class).getView().findViewById(R.id.list);
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        // The test expects exactly six wallpapers in a grid of three columns, filled without
        // waiting on settle.
        assertEquals(6, list.getAdapter().getItemCount());
        item(list, 2).performClick();
        idle();
        // The third cell (position 2) opens the details with index 2, all six urls, and p1 first.
        assertDetails("p1", 6, 2);
    }

    /** The pager opens at index with every url; back closes it. */
    @Test
    public void imageDetails() throws Exception {
        // The companion start call is given index 1 and three urls. follow then waits for the
        // started intent and builds that activity to resumed.
        ImageDetailsActivity.Companion.start(RuntimeEnvironment.getApplication(), 1, new ArrayList<>(Arrays.asList("a.png", "b.png", "c.png")));
        ImageDetailsActivity a = (ImageDetailsActivity) AppDriver.follow();
        ViewPager2 pager = a.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getItemCount());
        assertEquals(1, pager.getCurrentItem());
        a.findViewById(R.id.back).performClick();
        // The back button finishes the pager activity, so isFinishing turns true.
        assertTrue(a.isFinishing());
    }
}
