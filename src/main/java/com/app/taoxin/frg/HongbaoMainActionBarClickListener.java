/*
 * Forwards each click to onActionBarClick on the FrgHongbaoMain given to create, and keeps that
 * fragment in a final field for the listener's lifetime.
 */
package com.app.taoxin.frg;

import android.view.View;

final class HongbaoMainActionBarClickListener
        implements View.OnClickListener {
    private final FrgHongbaoMain main;

    private HongbaoMainActionBarClickListener(FrgHongbaoMain frgHongbaoMain) {
        main = frgHongbaoMain;
    }

    public static View.OnClickListener create(FrgHongbaoMain main) {
        return new HongbaoMainActionBarClickListener(main);
    }

    @Override
    public void onClick(View view) {
        main.onActionBarClick(view);
    }
}
