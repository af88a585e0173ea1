/*
 * Click listener for FrgGoodsDetail that sends each click and its view to host._lambda$loaddata$4.
 * It differs from the other load listeners only in that target.
 */
package com.app.taoxin.frg;

final class GoodsDetailLoadClick3 implements android.view.View.OnClickListener {
    private final FrgGoodsDetail host;
    private GoodsDetailLoadClick3(FrgGoodsDetail host) { this.host = host; }
    public static android.view.View.OnClickListener create(FrgGoodsDetail host) { return new GoodsDetailLoadClick3(host); }
    @Override public void onClick(android.view.View v) { host._lambda$loaddata$4(v); }
}
