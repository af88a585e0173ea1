/*
 * Holds one FrgPuHuiShangCheng and turns view clicks into calls to its _lambda$setActionBar$0; the
 * listener keeps the fragment reachable for as long as a view keeps the listener.
 */
package com.app.taoxin.frg;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class PuHuiShangChengClickListener implements View.OnClickListener {
    private final FrgPuHuiShangCheng cheng;

    private PuHuiShangChengClickListener(FrgPuHuiShangCheng cheng) {
        this.cheng = cheng;
    }

    public static View.OnClickListener create(FrgPuHuiShangCheng cheng) {
        return new PuHuiShangChengClickListener(cheng);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        cheng._lambda$setActionBar$0(view);
    }
}
