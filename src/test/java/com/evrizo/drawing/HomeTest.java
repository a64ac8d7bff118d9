/*
 * Robolectric tests for the home tab's colour and gradient lists, the palette detail screen,
 * PaletteDao queries on data.db, and the colour-wheel picker. The static helpers here run the main
 * looper, build MainActivity, find fragments, lay out a RecyclerView so item views exist, read
 * texts and the clipboard, and search a view tree by text. DiscoverTest uses them through a static
 * import, so changing their behaviour affects both classes.
 */
package com.evrizo.drawing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrizo.drawing.activity.HomeColorListActivity;
import com.evrizo.drawing.adapter.HomeColorAdapter;
import com.evrizo.drawing.data.PaletteDao;
import com.evrizo.drawing.entity.PaletteModel;
import com.evrizo.drawing.fragment.HomeFragment;
import com.evrizo.drawing.fragment.HomeSubFragment1;
import com.evrizo.drawing.fragment.HomeSubFragment2;
import com.evrizo.drawing.fragment.HomeSubFragment3;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.szenuo.anuyca.ghad.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** 首页 and PaletteDao on the shipped data.db; also holds the helpers DiscoverTest uses. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void reset() {
        // Resets the static ad switches, which persist across tests, before each test.
        AppDriver.resetAds();
    }

    static void idle() {
        // Runs every task posted to the main looper that is due now.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static MainActivity main() {
        // The activity is built to resumed and the looper is idled, so the fragments it adds exist
        // when a test looks them up.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return a;
    }

    static <T extends Fragment> T frag(FragmentManager fm, Class<T> c) {
        // Returns the first fragment of class c, or null. Callers dereference the result right
        // away, so a missing fragment shows up as a NullPointerException.
        for (Fragment f : fm.getFragments()) if (c.isInstance(f)) return c.cast(f);
        return null;
    }

    /** The laid-out item view at position i. */
    static View item(RecyclerView list, int i) {
        idle();
        // The list is laid out at an exact 1080x1920 so it binds holders for the visible
        // positions. Without a layout pass, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static String clip() {
        // "clipboard" is the value of Context.CLIPBOARD_SERVICE. If nothing has been copied,
        // getPrimaryClip returns null and this throws.
        return ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService("clipboard")).getPrimaryClip().getItemAt(0).getText().toString();
    }

    static View find(View v, String text) {
        // The search is depth-first in child order and needs an exact, whole-text match. It
        // returns the first matching TextView, or null.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** 颜色 shows palettes 0-59 as swatches, 渐变 60-119 as gradients; a tap (no ad) opens that palette. */
    @Test
    public void colorAndGradientTabs() {
        FragmentManager fm = frag(main().getSupportFragmentManager(), HomeFragment.class).getChildFragmentManager();
        // Each row gives the fragment class, the position to tap, the expected "id" extra and the
        // expected hex label. For example, 颜色 position 1 must read #AA7827 and open id 2.
        Object[][] cases = {{HomeSubFragment1.class, 1, 2, "#AA7827"}, {HomeSubFragment2.class, 0, 61, "#67671E"}};
        for (Object[] c : cases) {
            RecyclerView list = frag(fm, (Class<? extends Fragment>) c[0]).getView().findViewById(R.id.list);
            assertEquals(60, list.getAdapter().getItemCount());
            View v = item(list, (Integer) c[1]);
            assertEquals(c[3], text(v, R.id.tv1));
            // The swatch background must be the label's colour with full alpha: 0xFF followed by
            // AA7827.
            if (c[1].equals(1)) assertEquals(0xFFAA7827, ((ColorDrawable) v.findViewById(R.id.iv1).getBackground()).getColor());
            else assertTrue(v.findViewById(R.id.view).getBackground() instanceof GradientDrawable);
            v.performClick();
            idle();
            Intent i = AppDriver.nextStarted();
            assertEquals(HomeColorListActivity.class.getName(), i.getComponent().getClassName());
            // getIntExtra falls back to 0 when the "id" extra is missing.
            assertEquals(c[2], i.getIntExtra("id", 0));
        }
    }

    /** The palette's colours with hex and r,g,b; each tap copies and toasts. Alpha is left out of the RGB. */
    @Test
    public void paletteDetail() {
        // Palette id 2 is the one opened from the 颜色 tab above, so its first colour is #AA7827.
        HomeColorListActivity a = Robolectric.buildActivity(HomeColorListActivity.class,
                new Intent().putExtra("id", 2)).setup().get();
        RecyclerView list = a.findViewById(R.id.list);
        assertEquals(4, list.getAdapter().getItemCount());
        View v = item(list, 0);
        assertEquals("#AA7827", text(v, R.id.tv_hex));
        // The RGB text is worked out from the hex: AA = 170, 78 = 120, 27 = 39.
        assertEquals("170,120,39", text(v, R.id.tv_rgb));
        v.findViewById(R.id.view1).performClick();
        assertEquals("#AA7827", clip());
        assertEquals("已复制#AA7827", ShadowToast.getTextOfLatestToast());
        v.findViewById(R.id.view2).performClick();
        assertEquals("170,120,39", clip());
        ((HomeColorAdapter) list.getAdapter()).setList(Arrays.asList("#80FF8000"));
        // For #80FF8000 the leading alpha byte 80 is dropped, and FF, 80, 00 give 255,128,0.
        assertEquals("255,128,0", text(item(list, 0), R.id.tv_rgb));
    }

    /** PaletteDao: the two home ranges are disjoint blocks of 60; unknown id gives nothing; 其他 is capped at 60; no data.db copy gives nothing. */
    @Test
    public void paletteDao() throws Exception {
        Set<Integer> ids = new HashSet<>();
        for (int start : new int[]{0, 60}) {
            // HashSet.add returns false on a duplicate id, so any overlap between the two blocks
            // fails at once.
            for (PaletteModel m : PaletteDao.getPalettesInRange(start, 60)) assertTrue(ids.add(m.getPaletteId()));
        }
        // 120 distinct ids from two queries of 60 proves each block was full and the two share no
        // palette.
        assertEquals(120, ids.size());
        // An unknown id yields an empty result, not null.
        assertTrue(PaletteDao.getPaletteById(99999).isEmpty());
        int n = PaletteDao.getImagesByType("其他").size();
        assertTrue(n > 0 && n <= 60);
        File dir = RuntimeEnvironment.getApplication().getDatabasePath("data.db").getParentFile();
        // The folder must be emptied first, because File.delete removes only an empty directory.
        for (File f : dir.listFiles()) f.delete();
        // A plain file now sits where the databases folder was, so no data.db copy can be made
        // there.
        assertTrue(dir.delete() && dir.createNewFile());
        // With no database available, the query returns an empty list instead of throwing.
        assertTrue(PaletteDao.getPalettesInRange(0, 60).isEmpty());
    }

    /** The wheel picks the colour under the finger (none outside the disc); label tap copies it; a swatch dialog copies on 确定 only. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void colorPicker() {
        HomeFragment home = frag(main().getSupportFragmentManager(), HomeFragment.class);
        ((QMUIViewPager) home.getView().findViewById(R.id.pager)).setCurrentItem(2);
        idle();
        View root = frag(home.getChildFragmentManager(), HomeSubFragment3.class).getView();
        View wheel = root.findViewById(R.id.multi_color_picker);
        long t = SystemClock.uptimeMillis();
        // The touch lands at 85% of the wheel's width and 60% of its height. The test expects pure
        // red there.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, wheel.getWidth() * 0.85f, wheel.getHeight() * 0.6f, 0));
        TextView label = root.findViewById(R.id.color);
        assertEquals("#FF0000", label.getText().toString());
        assertEquals(0xFFFF0000, label.getCurrentTextColor());
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 1, 1, 0));
        // A move to (1,1), in the corner outside the disc, must leave the label unchanged.
        assertEquals("#FF0000", label.getText().toString());
        label.performClick();
        idle();
        assertEquals("#FF0000", clip());
        // The toast uses a custom view, so its text is found by searching that view's tree.
        assertNotNull(find(ShadowToast.getLatestToast().getView(), "已复制到剪贴板"));

        RecyclerView blue = root.findViewById(R.id.list1);
        item(blue, 0).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(find(d.getWindow().getDecorView(), "是否复制#8432FF"));
        find(d.getWindow().getDecorView(), "确定").performClick();
        assertEquals("#8432FF", clip());
        // Confirming with 确定 copies the colour named in the prompt and closes the dialog.
        assertFalse(d.isShowing());
        item(blue, 1).performClick();
        d = ShadowDialog.getLatestDialog();
        find(d.getWindow().getDecorView(), "取消").performClick();
        assertFalse(d.isShowing());
        // Cancelling with 取消 closes the dialog without copying, so the clipboard still holds the
        // earlier #8432FF.
        assertEquals("#8432FF", clip());
    }
}
