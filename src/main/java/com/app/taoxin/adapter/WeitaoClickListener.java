/*
 * Holds one MWeitao and its adapter and, when clicked, hands the stored item and the clicked view
 * to WeitaoAdapter.handleClick; the item is fixed at creation, so each bind needs a new listener.
 */
package com.app.taoxin.adapter;

import android.view.View;

import com.daltetia.fx.proto.MWeitao;

final class WeitaoClickListener implements View.OnClickListener {
    private final WeitaoAdapter owner;
    private final MWeitao weitao;

    private WeitaoClickListener(WeitaoAdapter owner, MWeitao weitao) {
        this.owner = owner;
        this.weitao = weitao;
    }

    public static View.OnClickListener create(WeitaoAdapter owner, MWeitao weitao) {
        return new WeitaoClickListener(owner, weitao);
    }

    @Override
    public void onClick(View view) {
        owner.handleClick(weitao, view);
    }
}
