/*
 * Second load click route for FrgHongbao: it calls onLoadSecondClick, never onLoadClick, and
 * passes along the clicked view.
 */
package com.app.taoxin.frg;

import android.view.View;

final class HongbaoLoadSecondClickListener
        implements View.OnClickListener {
    private final FrgHongbao hongbao;

    private HongbaoLoadSecondClickListener(FrgHongbao frgHongbao) {
        hongbao = frgHongbao;
    }

    public static View.OnClickListener create(FrgHongbao hongbao) {
        return new HongbaoLoadSecondClickListener(hongbao);
    }

    @Override
    public void onClick(View view) {
        hongbao.onLoadSecondClick(view);
    }
}
