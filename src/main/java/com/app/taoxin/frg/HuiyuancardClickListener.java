/*
 * Each click calls onLoadDataClick on the captured FrgHuiyuancard with the clicked view; the
 * listener keeps no state besides that fragment.
 */
package com.app.taoxin.frg;

import android.view.View;

final class HuiyuancardClickListener
        implements View.OnClickListener {
    private final FrgHuiyuancard huiyuancard;

    private HuiyuancardClickListener(FrgHuiyuancard frgHuiyuancard) {
        huiyuancard = frgHuiyuancard;
    }

    public static View.OnClickListener create(FrgHuiyuancard huiyuancard) {
        return new HuiyuancardClickListener(huiyuancard);
    }

    @Override
    public void onClick(View view) {
        huiyuancard.onLoadDataClick(view);
    }
}
