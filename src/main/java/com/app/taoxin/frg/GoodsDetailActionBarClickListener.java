/*
 * Passes each click to onActionBarClick on the FrgGoodsDetail given to create; the private
 * constructor leaves create as the only way to build one.
 */
package com.app.taoxin.frg;

import android.view.View;

final class GoodsDetailActionBarClickListener
        implements View.OnClickListener {
    private final FrgGoodsDetail detail;

    private GoodsDetailActionBarClickListener(FrgGoodsDetail frgGoodsDetail) {
        detail = frgGoodsDetail;
    }

    public static View.OnClickListener create(FrgGoodsDetail detail) {
        return new GoodsDetailActionBarClickListener(detail);
    }

    @Override
    public void onClick(View view) {
        detail.onActionBarClick(view);
    }
}
