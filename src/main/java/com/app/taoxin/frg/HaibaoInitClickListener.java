/*
 * Forwards every click to onHaibaoClick on the FrgHaibao captured at creation, passing the clicked
 * view through untouched.
 */
package com.app.taoxin.frg;

import android.view.View;

final class HaibaoInitClickListener
        implements View.OnClickListener {
    private final FrgHaibao haibao;

    private HaibaoInitClickListener(FrgHaibao frgHaibao) {
        haibao = frgHaibao;
    }

    public static View.OnClickListener create(FrgHaibao haibao) {
        return new HaibaoInitClickListener(haibao);
    }

    @Override
    public void onClick(View view) {
        haibao.onHaibaoClick(view);
    }
}
