/*
 * Second click route on FrgLcDarenxiu, calling onDarenxiuSecondClick instead of onDarenxiuClick,
 * with the clicked view passed through.
 */
package com.app.taoxin.frg;

import android.view.View;

final class LcDarenxiuSecondClickListener
        implements View.OnClickListener {
    private final FrgLcDarenxiu darenxiu;

    private LcDarenxiuSecondClickListener(FrgLcDarenxiu frgLcDarenxiu) {
        darenxiu = frgLcDarenxiu;
    }

    public static View.OnClickListener create(FrgLcDarenxiu darenxiu) {
        return new LcDarenxiuSecondClickListener(darenxiu);
    }

    @Override
    public void onClick(View view) {
        darenxiu.onDarenxiuSecondClick(view);
    }
}
