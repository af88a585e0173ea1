/*
 * Click listener that pairs a SalesBannerHolder with one MSalesAct and, on click, calls the
 * owner's openAct with that act and the clicked view; instances come only from the static of
 * factory.
 */
package com.app.taoxin.item;

import android.view.View;

import com.daltetia.fx.proto.MSalesAct;

final class SalesClickListener2 implements View.OnClickListener {
    private final SalesBannerHolder owner;
    private final MSalesAct sales;

    private SalesClickListener2(SalesBannerHolder owner, MSalesAct sales) {
        this.owner = owner;
        this.sales = sales;
    }

    public static View.OnClickListener of(SalesBannerHolder owner, MSalesAct sales) {
        return new SalesClickListener2(owner, sales);
    }

    @Override
    public void onClick(View v) {
        this.owner.openAct(this.sales, v);
    }
}
