/*
 * View click listener for FrgGoodsDetail that forwards each click, with its view, to
 * host._lambda$initView$1. Create returns a new instance each time.
 */
package com.app.taoxin.frg;

final class GoodsDetailClick implements android.view.View.OnClickListener {
    private final FrgGoodsDetail host;
    private GoodsDetailClick(FrgGoodsDetail host) { this.host = host; }
    public static android.view.View.OnClickListener create(FrgGoodsDetail host) { return new GoodsDetailClick(host); }
    @Override public void onClick(android.view.View v) { host._lambda$initView$1(v); }
}
