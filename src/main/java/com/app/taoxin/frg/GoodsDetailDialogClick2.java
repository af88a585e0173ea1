/*
 * Same shape as GoodsDetailDialogClick, but bound to host._lambda$showDialog$15. It captures one
 * TextView and passes it, followed by the clicked view, to that handler on every click.
 */
package com.app.taoxin.frg;

import android.widget.TextView;

final class GoodsDetailDialogClick2 implements android.view.View.OnClickListener {
    private final FrgGoodsDetail host;
    private final TextView view;
    private GoodsDetailDialogClick2(FrgGoodsDetail host, TextView view) { this.host = host; this.view = view; }
    public static android.view.View.OnClickListener create(FrgGoodsDetail host, TextView view) { return new GoodsDetailDialogClick2(host, view); }
    @Override public void onClick(android.view.View v) { host._lambda$showDialog$15(view, v); }
}
