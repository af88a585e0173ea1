/*
 * Forwards each click to onDarenxiuClick on the captured FrgLcDarenxiu; the second listener for
 * this fragment type sends clicks to onDarenxiuSecondClick instead.
 */
package com.app.taoxin.frg;

import android.view.View;

final class LcDarenxiuClickListener
        implements View.OnClickListener {
    private final FrgLcDarenxiu darenxiu;

    private LcDarenxiuClickListener(FrgLcDarenxiu frgLcDarenxiu) {
        darenxiu = frgLcDarenxiu;
    }

    public static View.OnClickListener create(FrgLcDarenxiu darenxiu) {
        return new LcDarenxiuClickListener(darenxiu);
    }

    @Override
    public void onClick(View view) {
        darenxiu.onDarenxiuClick(view);
    }
}
