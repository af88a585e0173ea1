package com.app.taoxin.frg;

import android.app.Dialog;

/**
 * Like GerenDialogClick, but routes to femaleChosen. The dialog is fixed when the listener
 * is made.
 */
final class GerenDialogOkClick implements android.view.View.OnClickListener {
    private final FrgGeren host;
    private final Dialog dialog;
    private GerenDialogOkClick(FrgGeren host, Dialog dialog) { this.host = host; this.dialog = dialog; }
    public static android.view.View.OnClickListener create(FrgGeren host, Dialog dialog) { return new GerenDialogOkClick(host, dialog); }
    @Override public void onClick(android.view.View v) { host.femaleChosen(dialog, v); }
}
