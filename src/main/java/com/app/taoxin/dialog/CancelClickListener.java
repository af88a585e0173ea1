/*
 * Adapts a button click to InputDialog.onCancel, which runs the dialog's cancel listener and then
 * dismisses it; instances are built only through create.
 */
package com.app.taoxin.dialog;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    private final InputDialog dialog;

    private CancelClickListener(InputDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(InputDialog dialog) {
        return new CancelClickListener(dialog);
    }

    @Override
    public void onClick(View v) {
        dialog.onCancel(v);
    }
}
