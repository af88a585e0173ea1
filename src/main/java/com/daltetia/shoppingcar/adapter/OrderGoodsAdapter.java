/*
 * Shows an order's goods in ItemOrderGoodsInfoLayout rows and passes the same pay type to every
 * row's bindOrderGoods.
 */
package com.daltetia.shoppingcar.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.common.proto.MOrderGoods;
import com.daltetia.shoppingcar.widget.ItemOrderGoodsInfoLayout;

import java.util.List;

/**
 * Goods rows of an order in the order list.
 */
public class OrderGoodsAdapter extends ArrayItemAdapter<MOrderGoods> {
    private int payType;

    public OrderGoodsAdapter(Context context, List<MOrderGoods> list, Integer payType) {
        super(context, list);
        // A null pay type is stored as 0, so unboxing cannot throw here and every row then
        // receives 0.
        this.payType = payType == null ? 0 : payType;
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        // A new row view is built only when there is none to recycle, while binding runs for every
        // position.
        if (convertView == null) {
            convertView = new ItemOrderGoodsInfoLayout(getContext());
        }
        ((ItemOrderGoodsInfoLayout) convertView).bindOrderGoods(getItemAt(position), payType);
        return convertView;
    }
}
