/*
 * Forwards each click to onFabuClick on the FrgLcFabuDarenxiu captured at creation, which is held
 * in the field named darenxiu, passing the clicked view unchanged.
 */
package com.app.taoxin.frg;

import android.view.View;

final class LcFabuDarenxiuClickListener
        implements View.OnClickListener {
    private final FrgLcFabuDarenxiu darenxiu;

    private LcFabuDarenxiuClickListener(FrgLcFabuDarenxiu frgLcFabuDarenxiu) {
        darenxiu = frgLcFabuDarenxiu;
    }

    public static View.OnClickListener create(FrgLcFabuDarenxiu darenxiu) {
        return new LcFabuDarenxiuClickListener(darenxiu);
    }

    @Override
    public void onClick(View view) {
        darenxiu.onFabuClick(view);
    }
}
