/*
 * Calls onSendClick on the captured FrgHongbaoSend for each click, with the clicked view; a second
 * listener sends clicks to onSendSecondClick instead.
 */
package com.app.taoxin.frg;

import android.view.View;

final class HongbaoSendClickListener
        implements View.OnClickListener {
    private final FrgHongbaoSend send;

    private HongbaoSendClickListener(FrgHongbaoSend frgHongbaoSend) {
        send = frgHongbaoSend;
    }

    public static View.OnClickListener create(FrgHongbaoSend send) {
        return new HongbaoSendClickListener(send);
    }

    @Override
    public void onClick(View view) {
        send.onSendClick(view);
    }
}
