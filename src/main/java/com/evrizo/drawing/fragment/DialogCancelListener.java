package com.evrizo.drawing.fragment;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.b;

/**
 * Stateless and shared through INSTANCE; it only dismisses the dialog.
 */
final class DialogCancelListener implements b.b_2 {
    public static final DialogCancelListener INSTANCE;

    @Override
    public final void a(QMUIDialog qmuiDialog, int index) {
        qmuiDialog.dismiss();
    }

    static {
        INSTANCE = new DialogCancelListener();
    }
}
