package com.evrizo.drawing.fragment;

import com.blankj.utilcode.util.e_2;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.b;

import f.d0.d.u;

/**
 * Copies textRef.a, which must hold a String, to the clipboard, then closes the dialog.
 */
final class DialogCopyListener implements b.b_2 {
    private final u textRef;

    DialogCopyListener(u textRef) {
        // Holds the reference, not the string, so the value is read when the button is pressed.
        this.textRef = textRef;
    }

    @Override
    public final void a(QMUIDialog qmuiDialog, int index) {
        e_2.a((String) textRef.a);
        qmuiDialog.dismiss();
    }
}
