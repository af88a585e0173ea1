/*
 * Click listener for FrgGoodsDetail that sends each click and its view to host._lambda$loaddata$2.
 * It differs from the other load listeners only in that target.
 */
package com.app.taoxin.frg;

final class GoodsDetailLoadClick implements android.view.View.OnClickListener {
    private final FrgGoodsDetail host;
    private GoodsDetailLoadClick(FrgGoodsDetail host) { this.host = host; }
    public static android.view.View.OnClickListener create(FrgGoodsDetail host) { return new GoodsDetailLoadClick(host); }
    @Override public void onClick(android.view.View v) { host._lambda$loaddata$2(v); }
}
