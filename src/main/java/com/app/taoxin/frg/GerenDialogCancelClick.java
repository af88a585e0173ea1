/*
 * Like GerenAgeChoiceDialogClick, but it routes to the static FrgGeren.sexDialogCancel. It holds
 * only the Dialog and passes it, then the clicked view, on each click.
 */
package com.app.taoxin.frg;

import android.app.Dialog;

final class GerenDialogCancelClick implements android.view.View.OnClickListener {
    private final Dialog dialog;
    private GerenDialogCancelClick(Dialog dialog) { this.dialog = dialog; }
    public static android.view.View.OnClickListener create(Dialog dialog) { return new GerenDialogCancelClick(dialog); }
    @Override public void onClick(android.view.View v) { com.app.taoxin.frg.FrgGeren.sexDialogCancel( dialog, v); }
}
