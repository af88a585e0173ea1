/*
 * Dialog button listener for FrgGoodsDetail that captures both a TextView and a Dialog. Each click
 * calls host._lambda$showDialog$16 with the TextView, the Dialog and the clicked view, in that
 * order, so the handler gets the dialog this listener was built with.
 */
package com.app.taoxin.frg;

import android.app.Dialog;
import android.widget.TextView;

final class GoodsDetailDialogClick3 implements android.view.View.OnClickListener {
    private final FrgGoodsDetail host;
    private final TextView view;
    private final Dialog dialog;
    private GoodsDetailDialogClick3(FrgGoodsDetail host, TextView view, Dialog dialog) { this.host = host; this.view = view; this.dialog = dialog; }
    public static android.view.View.OnClickListener create(FrgGoodsDetail host, TextView view, Dialog dialog) { return new GoodsDetailDialogClick3(host, view, dialog); }
    @Override public void onClick(android.view.View v) { host._lambda$showDialog$16(view, dialog, v); }
}
