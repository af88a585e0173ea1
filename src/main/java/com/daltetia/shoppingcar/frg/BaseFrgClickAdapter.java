package com.daltetia.shoppingcar.frg;

import android.view.View;

/* Forwards clicks to the BaseFrg click handler. */
final class BaseFrgClickAdapter implements View.OnClickListener {
    private final BaseFrg frg;

    private BaseFrgClickAdapter(BaseFrg baseFrg) {
        this.frg = baseFrg;
    }

    /**
     * Returns a listener bound to one fragment. Every click goes to BaseFrg.onFrgClick with that
     * fragment.
     */
    public static View.OnClickListener wrap(BaseFrg baseFrg) {
        return new BaseFrgClickAdapter(baseFrg);
    }

    @Override
    public void onClick(View view) {
        BaseFrg.onFrgClick(this.frg, view);
    }
}
