/*
 * A click listener that keeps only a Dialog and no fragment; each click calls the static
 * FrgShouye._lambda$dialog$6 with that dialog and the clicked view.
 */
package com.app.taoxin.frg;

import android.app.Dialog;
import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class ShouyeDialogDismissClickListener implements View.OnClickListener {
    private final Dialog dialog;

    private ShouyeDialogDismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(Dialog dialog) {
        return new ShouyeDialogDismissClickListener(dialog);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        FrgShouye._lambda$dialog$6(dialog, view);
    }
}
