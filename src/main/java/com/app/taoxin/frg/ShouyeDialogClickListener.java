/*
 * A click listener carrying a FrgShouye, a String and a Dialog, all three fixed when create is
 * called.
 */
package com.app.taoxin.frg;

import android.app.Dialog;
import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class ShouyeDialogClickListener implements View.OnClickListener {
    private final FrgShouye shouye;
    private final String text;
    private final Dialog dialog;

    private ShouyeDialogClickListener(FrgShouye shouye, String text, Dialog dialog) {
        this.shouye = shouye;
        this.text = text;
        this.dialog = dialog;
    }

    public static View.OnClickListener create(FrgShouye shouye, String text, Dialog dialog) {
        return new ShouyeDialogClickListener(shouye, text, dialog);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        // The stored text and dialog are passed first and the clicked view last, so the handler
        // sees the values captured at creation rather than values read at click time.
        shouye._lambda$dialog$5(text, dialog, view);
    }
}
