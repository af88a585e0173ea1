/*
 * Adapts a FrgLiuyan into a View.OnClickListener: wrap binds one fragment, and each click is
 * passed on to its onActionBarClick.
 */
package com.daltetia.shoppingcar.frg;

import android.view.View;

/* Forwards action bar clicks to FrgLiuyan. */
final class LiuyanClickAdapter implements View.OnClickListener {
    private final FrgLiuyan liuyan;

    private LiuyanClickAdapter(FrgLiuyan frgLiuyan) {
        this.liuyan = frgLiuyan;
    }

    public static View.OnClickListener wrap(FrgLiuyan frgLiuyan) {
        return new LiuyanClickAdapter(frgLiuyan);
    }

    @Override
    public void onClick(View view) {
        this.liuyan.onActionBarClick(view);
    }
}
