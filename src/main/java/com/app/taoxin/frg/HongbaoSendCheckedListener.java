/*
 * Relays check-state changes from a CompoundButton to FrgHongbaoSend.onSendChecked, passing both
 * the button and its new isChecked value unchanged.
 */
package com.app.taoxin.frg;

import android.widget.CompoundButton;

final class HongbaoSendCheckedListener
        implements CompoundButton.OnCheckedChangeListener {
    private final FrgHongbaoSend send;

    private HongbaoSendCheckedListener(FrgHongbaoSend frgHongbaoSend) {
        send = frgHongbaoSend;
    }

    public static CompoundButton.OnCheckedChangeListener create(FrgHongbaoSend send) {
        return new HongbaoSendCheckedListener(send);
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        send.onSendChecked(view, isChecked);
    }
}
