/*
 * Third find route on FrgHongbaoMain: each click calls onMainFindThirdClick, not the plain, second
 * or fourth find handler, with the clicked view.
 */
package com.app.taoxin.frg;

import android.view.View;

final class HongbaoMainFindThirdClickListener
        implements View.OnClickListener {
    private final FrgHongbaoMain main;

    private HongbaoMainFindThirdClickListener(FrgHongbaoMain frgHongbaoMain) {
        main = frgHongbaoMain;
    }

    public static View.OnClickListener create(FrgHongbaoMain main) {
        return new HongbaoMainFindThirdClickListener(main);
    }

    @Override
    public void onClick(View view) {
        main.onMainFindThirdClick(view);
    }
}
