/*
 * Sends each click to FrgGoodsDetail.onLoadDataClick with the clicked view; every call to create
 * returns a new listener bound to that fragment.
 */
package com.app.taoxin.frg;

import android.view.View;

final class GoodsDetailLoadClickListener
        implements View.OnClickListener {
    private final FrgGoodsDetail detail;

    private GoodsDetailLoadClickListener(FrgGoodsDetail frgGoodsDetail) {
        detail = frgGoodsDetail;
    }

    public static View.OnClickListener create(FrgGoodsDetail detail) {
        return new GoodsDetailLoadClickListener(detail);
    }

    @Override
    public void onClick(View view) {
        detail.onLoadDataClick(view);
    }
}
