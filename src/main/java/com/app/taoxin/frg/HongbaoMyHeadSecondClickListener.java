/*
 * Second head click route on FrgHongbaoMy, calling onHeadSecondClick rather than onHeadClick with
 * the clicked view.
 */
package com.app.taoxin.frg;

import android.view.View;

final class HongbaoMyHeadSecondClickListener
        implements View.OnClickListener {
    private final FrgHongbaoMy my;

    private HongbaoMyHeadSecondClickListener(FrgHongbaoMy frgHongbaoMy) {
        my = frgHongbaoMy;
    }

    public static View.OnClickListener create(FrgHongbaoMy my) {
        return new HongbaoMyHeadSecondClickListener(my);
    }

    @Override
    public void onClick(View view) {
        my.onHeadSecondClick(view);
    }
}
