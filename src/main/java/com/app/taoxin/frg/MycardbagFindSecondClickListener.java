package com.app.taoxin.frg;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Same shape as the first listener but calls _lambda$findVMethod$1; swapping them would swap the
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
    @LambdaForm$Hidden
    public void onClick(View view) {
        mycardbag._lambda$findVMethod$1(view);
    }
}
