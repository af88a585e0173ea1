/*
 * Despite its generic name, this listener routes every click to host.maleChosen, passing the
 * dialog fixed at creation and then the clicked view. Wiring it to another button changes which
 * handler runs.
 */
package com.app.taoxin.frg;

import android.app.Dialog;

final class GerenDialogClick implements android.view.View.OnClickListener {
    private final FrgGeren host;
    private final Dialog dialog;
    private GerenDialogClick(FrgGeren host, Dialog dialog) { this.host = host; this.dialog = dialog; }
    public static android.view.View.OnClickListener create(FrgGeren host, Dialog dialog) { return new GerenDialogClick(host, dialog); }
    @Override public void onClick(android.view.View v) { host.maleChosen(dialog, v); }
}
