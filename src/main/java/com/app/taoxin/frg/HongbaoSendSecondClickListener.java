/*
 * Second click route on FrgHongbaoSend: each click goes to onSendSecondClick, not onSendClick,
 * with the clicked view passed through.
 */
package com.app.taoxin.frg;

import android.view.View;

final class HongbaoSendSecondClickListener
        implements View.OnClickListener {
    private final FrgHongbaoSend send;

    private HongbaoSendSecondClickListener(FrgHongbaoSend frgHongbaoSend) {
        send = frgHongbaoSend;
    }

    public static View.OnClickListener create(FrgHongbaoSend send) {
        return new HongbaoSendSecondClickListener(send);
    }

    @Override
    public void onClick(View view) {
        send.onSendSecondClick(view);
    }
}
