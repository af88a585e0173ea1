package com.app.taoxin.frg;

import android.app.Dialog;

/**
 * Routes to age10To20Chosen with the captured dialog. Wiring it to another button
 * changes which handler runs.
 */
final class GerenAgeChoiceClick4 implements android.view.View.OnClickListener {
    private final FrgGeren host;
    private final Dialog dialog;
    private GerenAgeChoiceClick4(FrgGeren host, Dialog dialog) { this.host = host; this.dialog = dialog; }
    public static android.view.View.OnClickListener create(FrgGeren host, Dialog dialog) { return new GerenAgeChoiceClick4(host, dialog); }
    @Override public void onClick(android.view.View v) { host.age10To20Chosen(dialog, v); }
}
