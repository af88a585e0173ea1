package com.app.taoxin.frg;

import android.view.View;

/**
 * Same shape as the first listener but calls onCouponClick; swapping them would swap the
 * two click actions.
 */
final class MycardbagFindSecondClickListener implements View.OnClickListener {
    private final FrgMycardbag mycardbag;

    private MycardbagFindSecondClickListener(FrgMycardbag mycardbag) {
        this.mycardbag = mycardbag;
    }

    public static View.OnClickListener create(FrgMycardbag mycardbag) {
        return new MycardbagFindSecondClickListener(mycardbag);
    }

    @Override
    public void onClick(View view) {
        mycardbag.onCouponClick(view);
    }
}
