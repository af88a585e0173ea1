package com.daltetia.shoppingcar.frg;

import android.view.View;

/* Forwards clicks to BaseFrg's header left-button handler, onLeftClick. */
final class BaseFrgClickAdapter implements View.OnClickListener {
    private final BaseFrg frg;

    private BaseFrgClickAdapter(BaseFrg baseFrg) {
        this.frg = baseFrg;
    }

    /**
     * Returns a listener bound to one fragment. Every click goes to that fragment's onLeftClick, which
     * dismisses loading and finishes its activity.
     */
    public static View.OnClickListener wrap(BaseFrg baseFrg) {
        return new BaseFrgClickAdapter(baseFrg);
    }

    @Override
    public void onClick(View view) {
        this.frg.onLeftClick(view);
    }
}
