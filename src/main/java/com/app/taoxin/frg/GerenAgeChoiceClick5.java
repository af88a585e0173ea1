package com.app.taoxin.frg;

import android.app.Dialog;

/**
 * Routes to age20To30Chosen. The dialog is captured once, so every click acts on
 * that same dialog.
 */
final class GerenAgeChoiceClick5 implements android.view.View.OnClickListener {
    private final FrgGeren host;
    private final Dialog dialog;
    private GerenAgeChoiceClick5(FrgGeren host, Dialog dialog) { this.host = host; this.dialog = dialog; }
    public static android.view.View.OnClickListener create(FrgGeren host, Dialog dialog) { return new GerenAgeChoiceClick5(host, dialog); }
    @Override public void onClick(android.view.View v) { host.age20To30Chosen(dialog, v); }
}
