/*
 * Robolectric tests for the drawing screens. Each screen is built to resumed with open, and its
 * list items are reached through laid-out view holders. Touches are dispatched straight to views
 * in view coordinates. Saving finishes the activity with RESULT_OK and a "path" extra, which saved
 * decodes so the tests can check real pixels. Pixel art saving runs through the runtime permission
 * request: first denied, then granted.
 */
package com.evrizo.drawing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hzw.doodle.g_2;

import com.evrizo.drawing.activity.DoodleActivity;
import com.evrizo.drawing.activity.DoodleActivityTwo;
import com.evrizo.drawing.activity.EditImageActivity;
import com.evrizo.drawing.activity.MoreDrawActivity;
import com.evrizo.drawing.activity.PixelArtActivity;
import com.evrizo.drawing.adapter.BaseCheckPositionAdapter;
import com.evrizo.drawing.data.WallpaperCatalog;
import com.evrizo.drawing.view.ColorPickerDialog;
import com.evrizo.drawing.view.DoodleView;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.szenuo.anuyca.ghad.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawTest {

    private static void idle() {
        // Runs every task posted to the main looper that is due now, such as adapter updates
        // posted during setup.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup drives create, start, resume and visible. The idle that follows flushes what those
        // callbacks posted.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    private static View item(Activity activity, int list, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not bound in the
        // current layout. This helper then throws a NullPointerException.
        return ((RecyclerView) activity.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static void touch(View view, int action, float x, float y) {
        // MotionEvent.obtain takes downTime, eventTime, action, x, y and metaState. Both times are
        // 0, and x and y are relative to the view that receives the event.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** The PNG at path, decoded (decodeFile needs java.io opened to Robolectric). */
    private static Bitmap png(String path) throws Exception {
        try (FileInputStream in = new FileInputStream(path)) {
            // The stream is closed by try-with-resources. If the bytes are not a decodable image,
            // decodeStream returns null, and later pixel reads fail.
            return BitmapFactory.decodeStream(in);
        }
    }

    /** Taps save and returns the RESULT_OK "path" PNG, decoded. */
    private static Bitmap saved(Activity activity) throws Exception {
        // The save button must both finish the activity and set RESULT_OK. The result intent's
        // "path" names the PNG that was written.
        activity.findViewById(R.id.save).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return png(shadowOf(activity).getResultIntent().getStringExtra("path"));
    }

    /** The four tiles open their screens (tile 0 for result 100 with red, size 6); qib_close finishes. */
    @Test
    public void moreDrawTiles() {
        MoreDrawActivity activity = open(MoreDrawActivity.class, null);
        item(activity, R.id.list, 0).performClick();
        // This pops the recorded startActivityForResult call together with its request code, which
        // must be 100.
        IntentForResult first = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(DoodleActivityTwo.class.getName(), first.intent.getComponent().getClassName());
        assertEquals(100, first.requestCode);
        g_2 params = first.intent.getParcelableExtra("params");
        assertEquals(-65536, params.l);
        // Field i is compared as a floating value with a delta of 0, so it must equal 6 exactly.
        // Field l must equal -65536.
        assertEquals(6, params.i, 0);
        Class<?>[] others = {DoodleActivity.class, EditImageActivity.class, PixelArtActivity.class};
        for (int i = 1; i <= 3; i++) {
            item(activity, R.id.list, i).performClick();
            // Tiles 1 to 3 use plain startActivity, so each tap's intent is popped in order and
            // checked against others[i - 1].
            assertEquals(others[i - 1].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        activity.findViewById(R.id.qib_close).performClick();
        assertTrue(activity.isFinishing());
    }

    /** 20-column grid, 24 colours with a moving check mark; a painted cell shows in the saved PNG; denied saves nothing. */
    @Test
    public void pixelArtPaintsAndSaves() throws Exception {
        PixelArtActivity activity = open(PixelArtActivity.class, null);
        RecyclerView grid = activity.findViewById(R.id.list);
        RecyclerView colours = activity.findViewById(R.id.recycler_graffiti_color);
        assertEquals(20, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The grid has 20 spans, and the palette list has 24 swatches.
        assertEquals(24, colours.getAdapter().getItemCount());
        // With tap = -1 there is no tap, and Math.max(-1, 0) = 0 expects the check mark only on
        // swatch 0. With tap = 5 only swatch 5 of the first seven shows it.
        for (int tap : new int[]{-1, 5}) {
            if (tap >= 0) item(activity, R.id.recycler_graffiti_color, tap).performClick();
            idle();
            for (int i = 0; i < 7; i++) {
                assertEquals(i == Math.max(tap, 0), item(activity, R.id.recycler_graffiti_color, i)
                        .findViewById(R.id.qiv2_item).getVisibility() == View.VISIBLE);
            }
        }
        BaseCheckPositionAdapter<?, ?> adapter = (BaseCheckPositionAdapter<?, ?>) colours.getAdapter();
        // All three calls must return false: -1 and 24 fall outside positions 0 to 23, and 5 is
        // already selected. The || chain fails the assert as soon as any call returns true.
        assertFalse(adapter.setSelectedPosition(-1) || adapter.setSelectedPosition(24) || adapter.setSelectedPosition(5));
        // This is the colour of the selected swatch 5, which the painted cell must show in the
        // PNG.
        int colour = WallpaperCatalog.getPaletteColors().get(5);
        // In a 20-column grid, position 21 is the second cell of the second row.
        View cell = item(activity, R.id.list, 21);
        cell.performClick();
        idle();
        // The pictures folder is used to check that a denied save writes nothing, and to find the
        // file after the granted save.
        File dir = new File(App.getInstance().getPicturesPath());
        View save = activity.findViewById(R.id.top_bar_left_text);
        save.performClick();
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        // The denial is fed back with the request code the shadow recorded. Without it the
        // activity would never get an answer to its permission request.
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(activity.isFinishing());
        // After the denial the activity stays open and the folder stays empty.
        assertEquals(0, dir.list().length);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // With the permissions granted on the application, the second tap saves straight away.
        save.performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // The saved PNG is expected to be the only file in the folder.
        Bitmap png = png(dir.listFiles()[0].getPath());
        // The sample point is 2 px inside the painted cell, taken from its position in its parent.
        // The test expects pixel (1,1), in unpainted cell 0, to be white.
        assertEquals(colour, png.getPixel(cell.getLeft() + 2, cell.getTop() + 2));
        assertEquals(Color.WHITE, png.getPixel(1, 1));
        // Position 6 differs from the current selection of 5, so setSelectedPosition now reports a
        // change.
        assertTrue(adapter.setSelectedPosition(6));
    }

    /** DoodleActivityTwo paints strokes in the params' colour and size and returns the PNG path. */
    @Test
    public void doodleTwoStrokeAndSave() throws Exception {
        Activity host = open(MoreDrawActivity.class, null);
        g_2 params = new g_2();
        params.l = Color.BLUE;
        params.i = 20;
        // The static start opens DoodleActivityTwo for result with the given request code, 7. The
        // test then builds the activity from that very intent.
        DoodleActivityTwo.start(host, params, 7);
        IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(7, started.requestCode);
        DoodleActivityTwo activity = open(DoodleActivityTwo.class, started.intent);
        View doodle = activity.findViewById(R.id.doodle);
        touch(doodle, MotionEvent.ACTION_DOWN, 20, 40);
        touch(doodle, MotionEvent.ACTION_MOVE, 120, 40);
        // This draws a horizontal stroke from x 20 to x 120 along y 40 in the doodle view's
        // coordinates.
        touch(doodle, MotionEvent.ACTION_UP, 120, 40);
        Bitmap png = saved(activity);
        assertEquals(Color.BLUE, png.getPixel(70, 48));
        // Point (70,48) is 8 px below the stroke's line and must be blue. Point (70,54) is 14 px
        // below and must be white.
        assertEquals(Color.WHITE, png.getPixel(70, 54));
    }

    /** The colour button opens picker, SV and opacity bars; 确定 returns the colour shown, and the paint takes it, also after a recreate. */
    @Test
    public void doodleColourPicker() {
        Activity host = open(MoreDrawActivity.class, null);
        DoodleActivity.Companion.start(host, 0);
        // The companion start uses plain startActivity, so the intent is popped with
        // getNextStartedActivity.
        DoodleActivity activity = open(DoodleActivity.class, shadowOf(host).getNextStartedActivity());
        activity.findViewById(R.id.color_btn).performClick();
        idle();
        // The colour dialog is a fragment, found by its tag "color" in the activity's fragment
        // manager.
        View dialog = ((ColorPickerDialog) activity.getSupportFragmentManager().findFragmentByTag("color")).getView();
        ColorPicker picker = dialog.findViewById(R.id.dialog_color_picker_colorPicker);
        assertNotNull(dialog.findViewById(R.id.dialog_color_picker_svbar));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.dialog_color_picker_opacity).getVisibility());
        float middle = picker.getWidth() / 2f;
        touch(picker, MotionEvent.ACTION_DOWN, middle, 12);
        touch(picker, MotionEvent.ACTION_MOVE, middle, 14);
        touch(picker, MotionEvent.ACTION_UP, middle, 14);
        // The drag near the top of the wheel, at its horizontal middle, must leave a colour other
        // than Color.RED.
        assertNotEquals(Color.RED, picker.getColor());
        dialog.findViewById(R.id.dialog_color_picker_sure).performClick();
        // Tapping the sure button hands the picker's colour to the DoodleView's paint.
        assertEquals(picker.getColor(), ((DoodleView) activity.findViewById(R.id.doodle)).getColor());

        ActivityController<DoodleActivity> again = Robolectric.buildActivity(DoodleActivity.class, activity.getIntent()).setup();
        again.get().findViewById(R.id.color_btn).performClick();
        idle();
        // A second activity opens the dialog and is then recreated. The dialog fragment comes back
        // by tag, and its sure button must reach the new activity's doodle.
        activity = again.recreate().get();
        idle();
        dialog = ((ColorPickerDialog) activity.getSupportFragmentManager().findFragmentByTag("color")).getView();
        picker = dialog.findViewById(R.id.dialog_color_picker_colorPicker);
        touch(picker, MotionEvent.ACTION_DOWN, middle, 12);
        // A down followed by an up with no move in between is also enough to pick a colour here.
        touch(picker, MotionEvent.ACTION_UP, middle, 14);
        dialog.findViewById(R.id.dialog_color_picker_sure).performClick();
        assertEquals(picker.getColor(), ((DoodleView) activity.findViewById(R.id.doodle)).getColor());
    }

    /** Pick an image, rotate it, undo/redo as the history allows, save the result. */
    @Test
    public void editImageRotateUndoRedo() throws Exception {
        EditImageActivity activity = open(EditImageActivity.class, null);
        View undo = activity.findViewById(R.id.undo_btn);
        View redo = activity.findViewById(R.id.redo_btn);
        activity.findViewById(R.id.pick).performClick();
        IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // The pick button starts an ACTION_GET_CONTENT request for a result.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File file = new File(activity.getCacheDir(), "in.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The reply is a file Uri pointing at a blank 4x2 PNG written to the cache folder.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        ImageView image = activity.findViewById(R.id.image);
        // Each row lists the expected bitmap width, undo visibility and redo visibility after that
        // step's tap. The steps are: the image as loaded (4 wide, both hidden); rotate (2 wide,
        // undo shown); undo (4 wide, only redo shown); redo (2 wide, only undo shown).
        int[][] steps = {{4, View.INVISIBLE, View.INVISIBLE}, {2, View.VISIBLE, View.INVISIBLE},
                {4, View.INVISIBLE, View.VISIBLE}, {2, View.VISIBLE, View.INVISIBLE}};
        View[] taps = {null, activity.findViewById(R.id.rotate), undo, redo};
        for (int i = 0; i < steps.length; i++) {
            if (taps[i] != null) taps[i].performClick();
            assertEquals(steps[i][0], ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
            assertEquals(steps[i][1], undo.getVisibility());
            assertEquals(steps[i][2], redo.getVisibility());
        }
        // The saved PNG keeps the rotated width of 2.
        assertEquals(2, saved(activity).getWidth());
    }
}
