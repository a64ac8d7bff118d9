package com.evrizo.drawing.fragment;

import com.blankj.utilcode.util.ClipboardUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import kotlin.jvm.internal.Ref;

/**
 * Copies textRef.element, which must hold a String, to the clipboard, then closes the dialog.
 */
final class DialogCopyListener implements QMUIDialogAction.ActionListener {
    private final Ref.ObjectRef textRef;

    DialogCopyListener(Ref.ObjectRef textRef) {
        // Holds the reference, not the string, so the value is read when the button is pressed.
        this.textRef = textRef;
    }

    @Override
    public final void onClick(QMUIDialog qmuiDialog, int index) {
        ClipboardUtils.copyText((String) textRef.element);
        qmuiDialog.dismiss();
    }
}
