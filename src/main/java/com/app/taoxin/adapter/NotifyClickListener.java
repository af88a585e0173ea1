/*
 * Holds one adapter and one notification and, when clicked, passes them back to
 * NotifyAdapter.handleClick along with the clicked view.
 */
package com.app.taoxin.adapter;

import android.view.View;

import com.daltetia.common.proto.MNotify;

final class NotifyClickListener implements View.OnClickListener {

    private final NotifyAdapter adapter;
    private final MNotify notify;

    private NotifyClickListener(NotifyAdapter adapter, MNotify notify) {
        this.adapter = adapter;
        this.notify = notify;
    }

    /**
     * The constructor is private, so this factory is the only way to build one.
     */
    public static View.OnClickListener create(NotifyAdapter adapter, MNotify notify) {
        return new NotifyClickListener(adapter, notify);
    }

    @Override
    public void onClick(View v) {
        adapter.handleClick(notify, v);
    }
}
