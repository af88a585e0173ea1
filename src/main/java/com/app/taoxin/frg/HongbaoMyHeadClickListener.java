/*
 * Sends clicks to FrgHongbaoMy.onHeadClick with the clicked view; a sibling listener sends them to
 * onHeadSecondClick on the same fragment type instead.
 */
package com.app.taoxin.frg;

import android.view.View;

final class HongbaoMyHeadClickListener
        implements View.OnClickListener {
    private final FrgHongbaoMy my;

    private HongbaoMyHeadClickListener(FrgHongbaoMy frgHongbaoMy) {
        my = frgHongbaoMy;
    }

    public static View.OnClickListener create(FrgHongbaoMy my) {
        return new HongbaoMyHeadClickListener(my);
    }

    @Override
    public void onClick(View view) {
        my.onHeadClick(view);
    }
}
