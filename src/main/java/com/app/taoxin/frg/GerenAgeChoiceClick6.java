package com.app.taoxin.frg;

import android.app.Dialog;

/**
 * Routes to age30To40Chosen and passes the captured dialog before the clicked view,
 * matching the host's parameter order.
 */
final class GerenAgeChoiceClick6 implements android.view.View.OnClickListener {
    private final FrgGeren host;
    private final Dialog dialog;
    private GerenAgeChoiceClick6(FrgGeren host, Dialog dialog) { this.host = host; this.dialog = dialog; }
    public static android.view.View.OnClickListener create(FrgGeren host, Dialog dialog) { return new GerenAgeChoiceClick6(host, dialog); }
    @Override public void onClick(android.view.View v) { host.age30To40Chosen(dialog, v); }
}
