/*
 * Fourth find click route on FrgHongbaoMain, calling onMainFindFourthClick with the clicked view;
 * the others go to the plain, second and third find handlers.
 */
package com.app.taoxin.frg;

import android.view.View;

final class HongbaoMainFindFourthClickListener
        implements View.OnClickListener {
    private final FrgHongbaoMain main;

    private HongbaoMainFindFourthClickListener(FrgHongbaoMain frgHongbaoMain) {
        main = frgHongbaoMain;
    }

    public static View.OnClickListener create(FrgHongbaoMain main) {
        return new HongbaoMainFindFourthClickListener(main);
    }

    @Override
    public void onClick(View view) {
        main.onMainFindFourthClick(view);
    }
}
