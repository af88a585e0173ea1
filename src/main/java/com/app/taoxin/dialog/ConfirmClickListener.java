/*
 * Adapts a button click to InputDialog.onConfirm, which passes the trimmed input to the confirm
 * listener and then dismisses the dialog; instances are built only through create.
 */
package com.app.taoxin.dialog;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
    private final InputDialog dialog;

    private ConfirmClickListener(InputDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(InputDialog dialog) {
        return new ConfirmClickListener(dialog);
    }

    @Override
    public void onClick(View v) {
        dialog.onConfirm(v);
    }
}
