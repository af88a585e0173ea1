/*
 * Forwards every click to onPopClick on the FrgHongbaoPop captured at creation, passing the
 * clicked view through.
 */
package com.app.taoxin.frg;

import android.view.View;

final class HongbaoPopClickListener
        implements View.OnClickListener {
    private final FrgHongbaoPop pop;

    private HongbaoPopClickListener(FrgHongbaoPop frgHongbaoPop) {
        pop = frgHongbaoPop;
    }

    public static View.OnClickListener create(FrgHongbaoPop pop) {
        return new HongbaoPopClickListener(pop);
    }

    @Override
    public void onClick(View view) {
        pop.onPopClick(view);
    }
}
