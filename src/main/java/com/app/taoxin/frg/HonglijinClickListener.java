/*
 * Sends every click to onHonglijinClick on the FrgHonglijin captured when create was called, with
 * the clicked view as the argument.
 */
package com.app.taoxin.frg;

import android.view.View;

final class HonglijinClickListener
        implements View.OnClickListener {
    private final FrgHonglijin honglijin;

    private HonglijinClickListener(FrgHonglijin frgHonglijin) {
        honglijin = frgHonglijin;
    }

    public static View.OnClickListener create(FrgHonglijin honglijin) {
        return new HonglijinClickListener(honglijin);
    }

    @Override
    public void onClick(View view) {
        honglijin.onHonglijinClick(view);
    }
}
