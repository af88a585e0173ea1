/*
 * Dialog button listener for FrgGoodsDetail that captures one TextView at creation. Each click
 * calls host._lambda$showDialog$14 with that TextView first and the clicked view second.
 */
package com.app.taoxin.frg;

import android.widget.TextView;

final class GoodsDetailDialogClick implements android.view.View.OnClickListener {
    private final FrgGoodsDetail host;
    private final TextView view;
    private GoodsDetailDialogClick(FrgGoodsDetail host, TextView view) { this.host = host; this.view = view; }
    public static android.view.View.OnClickListener create(FrgGoodsDetail host, TextView view) { return new GoodsDetailDialogClick(host, view); }
    @Override public void onClick(android.view.View v) { host._lambda$showDialog$14(view, v); }
}
