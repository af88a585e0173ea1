package com.app.taoxin.frg;

import android.view.View;

/**
 * Forwards each click to the fragment's onClick; the fragment reference is fixed at creation and never
 * swapped.
 */
final class GoodsDetailClickListener
        implements View.OnClickListener {
    private final FrgGoodsDetail detail;

    private GoodsDetailClickListener(FrgGoodsDetail frgGoodsDetail) {
        detail = frgGoodsDetail;
    }

    public static View.OnClickListener create(FrgGoodsDetail detail) {
        return new GoodsDetailClickListener(detail);
    }

    @Override
    public void onClick(View view) {
        detail.onClick(view);
    }
}
