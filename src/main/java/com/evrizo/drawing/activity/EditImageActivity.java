/*
 * Lets the user pick an image through the system content picker, rotate it in 90-degree steps and
 * save it. Every new bitmap, picked or rotated, goes through changeMainBitmap, which keeps
 * mainBitmap, the ImageView and the undo/redo history in step. Saving writes mainBitmap as a PNG
 * into the app's pictures folder and returns its path as the activity result. The controller is
 * released in onDestroy.
 */
package com.evrizo.drawing.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.widget.ImageView;

import com.melrivel.pickmedialib.BitmapUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.szenuo.anuyca.ghad.R;
import com.evrizo.drawing.App;
import com.evrizo.drawing.ad.AdActivity;
import com.evrizo.drawing.view.UndoRedoController;

import java.io.IOException;
import java.io.InputStream;

/**
 * 图片编辑: pick an image, rotate it with undo/redo, save it as PNG (result "path").
 */
public class EditImageActivity extends AdActivity {

    /**
     * Request code that onActivityResult matches to recognise the picker's answer.
     */
    private static final int REQUEST_PICK = 1;

    private ImageView image;
    /**
     * The bitmap now shown; null until an image is picked, and rotate and save do nothing while it
     * is null.
     */
    private Bitmap mainBitmap;
    private UndoRedoController undoRedo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_image;
    }

    @Override
    protected void initData() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle("图片编辑");
        topbar.addLeftBackImageButton().setOnClickListener(view -> finish());
        image = findViewById(R.id.image);
        // Built with the container for its undo/redo controls; released in onDestroy before the
        // activity goes.
        undoRedo = new UndoRedoController(this, findViewById(R.id.undo_redo_container));
        findViewById(R.id.pick).setOnClickListener(view -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK));
        findViewById(R.id.rotate).setOnClickListener(view -> rotate());
        findViewById(R.id.save).setOnClickListener(view -> save());
    }

    /**
     * Shows the bitmap; with needPushUndoStack it also becomes a new history step.
     */
    public void changeMainBitmap(Bitmap bitmap, boolean needPushUndoStack) {
        mainBitmap = bitmap;
        image.setImageBitmap(bitmap);
        if (needPushUndoStack) {
            undoRedo.setSourceBitmap(bitmap);
        }
    }

    private void rotate() {
        if (mainBitmap == null) {
            return;
        }
        // Each tap rotates the current bitmap 90 degrees into a new bitmap, with filtering on.
        // Example: a 400 x 300 image becomes 300 x 400.
        Matrix matrix = new Matrix();
        matrix.postRotate(90);
        changeMainBitmap(Bitmap.createBitmap(mainBitmap, 0, 0, mainBitmap.getWidth(),
                mainBitmap.getHeight(), matrix, true), true);
    }

    private void save() {
        if (mainBitmap == null) {
            return;
        }
        String path = BitmapUtils.saveBitmap(this, mainBitmap, App.getInstance().getPicturesPath());
        showToast("保存成功");
        setResult(RESULT_OK, new Intent().putExtra("path", path));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an answer with no data intent is ignored, leaving the current bitmap
        // in place.
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null) {
            // try-with-resources closes the stream once decoding is done; a read failure only
            // shows a toast.
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                changeMainBitmap(BitmapFactory.decodeStream(in), true);
            } catch (IOException e) {
                showToast("图片读取失败");
            }
        }
    }

    @Override
    protected void onDestroy() {
        undoRedo.release();
        super.onDestroy();
    }
}
