/*
 * Calls onLoadClick on the captured FrgHongbao for every click, with the clicked view as its only
 * argument.
 */
package com.app.taoxin.frg;

import android.view.View;

final class HongbaoLoadClickListener
        implements View.OnClickListener {
    private final FrgHongbao hongbao;

    private HongbaoLoadClickListener(FrgHongbao frgHongbao) {
        hongbao = frgHongbao;
    }

    public static View.OnClickListener create(FrgHongbao hongbao) {
        return new HongbaoLoadClickListener(hongbao);
    }

    @Override
    public void onClick(View view) {
        hongbao.onLoadClick(view);
    }
}
