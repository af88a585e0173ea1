/*
 * Second find route on FrgHongbaoMain: each click reaches onMainFindSecondClick, with the clicked
 * view passed through and nothing else done.
 */
package com.app.taoxin.frg;

import android.view.View;

final class HongbaoMainFindSecondClickListener
        implements View.OnClickListener {
    private final FrgHongbaoMain main;

    private HongbaoMainFindSecondClickListener(FrgHongbaoMain frgHongbaoMain) {
        main = frgHongbaoMain;
    }

    public static View.OnClickListener create(FrgHongbaoMain main) {
        return new HongbaoMainFindSecondClickListener(main);
    }

    @Override
    public void onClick(View view) {
        main.onMainFindSecondClick(view);
    }
}
