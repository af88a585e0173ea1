/*
 * Forwards each click to onYueClick on the FrgHongbaoYue given to create, passing the clicked view
 * unchanged.
 */
package com.app.taoxin.frg;

import android.view.View;

final class HongbaoYueClickListener
        implements View.OnClickListener {
    private final FrgHongbaoYue yue;

    private HongbaoYueClickListener(FrgHongbaoYue frgHongbaoYue) {
        yue = frgHongbaoYue;
    }

    public static View.OnClickListener create(FrgHongbaoYue yue) {
        return new HongbaoYueClickListener(yue);
    }

    @Override
    public void onClick(View view) {
        yue.onYueClick(view);
    }
}
