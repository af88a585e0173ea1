/*
 * Shows one group-buy goods as a tappable card by reusing the drawing in PinGoodsHolder and adding
 * a click that opens the goods' detail page with its id under the "mid" extra.
 */
package com.app.taoxin.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.frg.FrgClPintuandetail;
import com.daltetia.common.proto.MV2PinGoods;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;

/**
 * A group-buy goods card of the group-buy list (FrgClPintuanSon): drawn like PinGoodsHolder, a tap opens
 * the goods' group-buy page FrgClPintuandetail ("mid").
 */
public class PinGoodsCardItem extends PinGoodsHolder {

    public PinGoodsCardItem(View rootView) {
        super(rootView);
        // Keeps the holder in the view's tag, so code that only has the view, such as create's
        // caller, can get this holder back.
        rootView.setTag(this);
    }

    public static View create(Context context, ViewGroup parent) {
        return new PinGoodsCardItem(LayoutInflater.from(context).inflate(2130969160, null)).rootView;
    }

    @Override
    public void bind(final MV2PinGoods pinGoods) {
        // The parent draws the card first; the click listener is then set again on every bind, so
        // a reused view always opens the goods bound last.
        super.bind(pinGoods);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.startActivity(context, FrgClPintuandetail.class, TitleAct.class, "mid", pinGoods.id);
            }
        });
    }
}
