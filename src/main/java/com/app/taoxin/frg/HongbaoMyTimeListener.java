/*
 * Implements the DiaHongBaoTime time-selection callback by passing the chosen time string to
 * FrgHongbaoMy.onMyTimeSelected; the factory here is named create2, not create.
 */
package com.app.taoxin.frg;

import com.app.taoxin.dialog.DiaHongBaoTime;

final class HongbaoMyTimeListener
        implements DiaHongBaoTime.TimeSelectListener {
    private final FrgHongbaoMy my;

    private HongbaoMyTimeListener(FrgHongbaoMy frgHongbaoMy) {
        my = frgHongbaoMy;
    }

    public static DiaHongBaoTime.TimeSelectListener create2(FrgHongbaoMy my) {
        return new HongbaoMyTimeListener(my);
    }

    @Override
    public void onTimeSelected(String time) {
        my.onMyTimeSelected(time);
    }
}
