package com.app.taoxin.frg;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Forwards clicks to _lambda$findVMethod$0; the other listener for this fragment targets $1, so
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
    @LambdaForm$Hidden
    public void onClick(View view) {
        mycardbag._lambda$findVMethod$0(view);
    }
}
