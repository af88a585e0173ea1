/*
 * Forwards each click to onMyClick on the FrgHongbaoMy passed to create, together with the clicked
 * view.
 */
package com.app.taoxin.frg;

import android.view.View;

final class HongbaoMyClickListener
        implements View.OnClickListener {
    private final FrgHongbaoMy my;

    private HongbaoMyClickListener(FrgHongbaoMy frgHongbaoMy) {
        my = frgHongbaoMy;
    }

    public static View.OnClickListener create(FrgHongbaoMy my) {
        return new HongbaoMyClickListener(my);
    }

    @Override
    public void onClick(View view) {
        my.onMyClick(view);
    }
}
