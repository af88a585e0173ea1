/*
 * First of four find click routes on FrgHongbaoMain; this one calls onMainFindClick with the
 * clicked view and does nothing else.
 */
package com.app.taoxin.frg;

import android.view.View;

final class HongbaoMainFindClickListener
        implements View.OnClickListener {
    private final FrgHongbaoMain main;

    private HongbaoMainFindClickListener(FrgHongbaoMain frgHongbaoMain) {
        main = frgHongbaoMain;
    }

    public static View.OnClickListener create(FrgHongbaoMain main) {
        return new HongbaoMainFindClickListener(main);
    }

    @Override
    public void onClick(View view) {
        main.onMainFindClick(view);
    }
}
