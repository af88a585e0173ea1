/*
 * Click listener for FrgGoodsDetail that sends each click and its view to host._lambda$loaddata$3.
 * It differs from the other load listeners only in that target.
 */
package com.app.taoxin.frg;

final class GoodsDetailLoadClick2 implements android.view.View.OnClickListener {
    private final FrgGoodsDetail host;
    private GoodsDetailLoadClick2(FrgGoodsDetail host) { this.host = host; }
    public static android.view.View.OnClickListener create(FrgGoodsDetail host) { return new GoodsDetailLoadClick2(host); }
    @Override public void onClick(android.view.View v) { host._lambda$loaddata$3(v); }
}
