/*
 * Adapts a list of MCart entries to list rows, each drawn by an ItemOrderGoodsInfoLayout that
 * fills itself through setValues.
 */
package com.daltetia.shoppingcar.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.common.proto.MCart;
import com.daltetia.shoppingcar.widget.ItemOrderGoodsInfoLayout;

import java.util.List;

/**
 * Goods rows of a store on the confirm-order screen.
 */
public class CartAdapter extends ArrayItemAdapter<MCart> {

    public CartAdapter(Context context, List<MCart> list) {
        super(context, list);

    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, and setValues runs on every call, so the view always
        // shows the item at this position.
        if (convertView == null) {
            convertView = new ItemOrderGoodsInfoLayout(getContext());
        }
        ((ItemOrderGoodsInfoLayout) convertView).setValues(getItemAt(position));
        return convertView;
    }
}
