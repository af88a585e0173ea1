package com.app.taoxin.frg;

import android.app.Dialog;

/**
 * Routes to age40To50Chosen. Host and dialog are both fixed at creation and never
 * reassigned.
 */
final class GerenAgeChoiceClick7 implements android.view.View.OnClickListener {
    private final FrgGeren host;
    private final Dialog dialog;
    private GerenAgeChoiceClick7(FrgGeren host, Dialog dialog) { this.host = host; this.dialog = dialog; }
    public static android.view.View.OnClickListener create(FrgGeren host, Dialog dialog) { return new GerenAgeChoiceClick7(host, dialog); }
    @Override public void onClick(android.view.View v) { host.age40To50Chosen(dialog, v); }
}
