package com.app.taoxin.frg;

import android.view.View;

/**
 * Forwards clicks to onMemberCardClick; the other listener for this fragment targets onCouponClick, so
 * keep the two apart.
 */
final class MycardbagFindFirstClickListener implements View.OnClickListener {
    private final FrgMycardbag mycardbag;

    private MycardbagFindFirstClickListener(FrgMycardbag mycardbag) {
        this.mycardbag = mycardbag;
    }

    public static View.OnClickListener create(FrgMycardbag mycardbag) {
        return new MycardbagFindFirstClickListener(mycardbag);
    }

    @Override
    public void onClick(View view) {
        mycardbag.onMemberCardClick(view);
    }
}
