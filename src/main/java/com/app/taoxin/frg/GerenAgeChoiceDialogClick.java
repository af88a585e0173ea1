/*
 * Listener that needs no fragment instance. Each click calls the static FrgGeren.ageDialogCancel
 * with the dialog captured at creation and the clicked view.
 */
package com.app.taoxin.frg;

import android.app.Dialog;

final class GerenAgeChoiceDialogClick implements android.view.View.OnClickListener {
    private final Dialog dialog;
    private GerenAgeChoiceDialogClick(Dialog dialog) { this.dialog = dialog; }
    public static android.view.View.OnClickListener create(Dialog dialog) { return new GerenAgeChoiceDialogClick(dialog); }
    @Override public void onClick(android.view.View v) { com.app.taoxin.frg.FrgGeren.ageDialogCancel( dialog, v); }
}
