/*
 * Connects an undo button and a redo button, both found in one container view, to an a instance
 * and to EditImageActivity. A click goes through onClick to undo or redo, which pass the returned
 * bitmap to changeMainBitmap only when it is non-null and not recycled. A history listener
 * registered in the constructor calls refreshButtons, which sets each button's visibility from
 * editController. release removes that listener and then calls k on editController.
 */
package com.evrizo.drawing.view;

import android.graphics.Bitmap;
import android.view.View;

import com.szenuo.anuyca.ghad.R;
import com.xinlan.imageeditlibrary.a.b.a;
import com.evrizo.drawing.activity.EditImageActivity;

public class UndoRedoController implements View.OnClickListener {

    private final EditImageActivity activity;

    private final a editController = new a();
    private final View undoButton;
    private final View redoButton;

    /**
     * Held in a field so that the same object is passed both when registering in the constructor
     * and when removing in release.
     */
    private final a.a_2 historyListener =
            history -> onHistoryChanged(history);

    public UndoRedoController(EditImageActivity activity, View undoRedoButtonsContainer) {
        this.activity = activity;
        this.undoButton = undoRedoButtonsContainer.findViewById(R.id.undo_btn);
        this.redoButton = undoRedoButtonsContainer.findViewById(R.id.redo_btn);

        undoButton.setOnClickListener(this);
        redoButton.setOnClickListener(this);

        refreshButtons();

        editController.a(historyListener);
    }

    public void release() {
        editController.l(historyListener);
        editController.k();
    }

    private void onHistoryChanged(com.xinlan.imageeditlibrary.a.b.a history) {
        refreshButtons();
    }

    /**
     * 重做，显示重做后的图片
     */
    protected void redo() {
        Bitmap bitmapRedo = editController.g();
        if(bitmapRedo != null && !bitmapRedo.isRecycled()) {
            activity.changeMainBitmap(bitmapRedo, false);
        }
    }

    public void setSourceBitmap(Bitmap sourceBitmap) {
        // Null or recycled bitmaps are ignored and never reach editController.
        if(sourceBitmap != null && !sourceBitmap.isRecycled()) {
            editController.j(sourceBitmap);
        }
    }

    /**
     * 撤销，显示撤销后的图片
     */
    protected void undo() {
        Bitmap bitmapUndo = editController.f();
        if (bitmapUndo != null && !bitmapUndo.isRecycled()) {
            activity.changeMainBitmap(bitmapUndo, false);
        }
    }

    public void refreshButtons() {
        // INVISIBLE rather than GONE keeps each button's space in the layout while it is hidden.
        undoButton.setVisibility(editController.b() ? View.VISIBLE : View.INVISIBLE);
        redoButton.setVisibility(editController.c() ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Changes only whether clicks are accepted; visibility stays under refreshButtons.
     */
    public void setButtonsEnabled(boolean enabled) {
        undoButton.setEnabled(enabled);
        redoButton.setEnabled(enabled);
    }

    @Override
    public void onClick(View v) {
        if (v == undoButton) {
            undo();
        } else if (v == redoButton) {
            redo();
        }
    }
}
