/*
 * Shared action that only dismisses the dialog it belongs to; the one INSTANCE is reused for every
 * cancel button.
 */
package com.evrizo.drawing.fragment;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

final class DialogCancelListener implements QMUIDialogAction.ActionListener {
    public static final DialogCancelListener INSTANCE;

    @Override
    public final void onClick(QMUIDialog qmuiDialog, int index) {
        qmuiDialog.dismiss();
    }

    static {
        INSTANCE = new DialogCancelListener();
    }
}
