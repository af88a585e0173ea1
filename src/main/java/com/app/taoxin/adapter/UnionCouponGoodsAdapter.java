/*
 * Shows MStoreUnionCouponGoods entries in CouponGoodsHolder rows, binding each one together with
 * the keyword and price given at construction; a row is created only when no recycled view is
 * offered.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.CouponGoodsHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.common.proto.MStoreUnionCouponGoods;

import java.util.List;

public class UnionCouponGoodsAdapter extends ArrayItemAdapter<MStoreUnionCouponGoods> {
    public UnionCouponGoodsAdapter(Context context, List<MStoreUnionCouponGoods> items, String keyword, double price) {
        super(context, items);
        this.keyword = keyword;
        this.price = price;
    }

    /**
     * Set once in the constructor and passed unchanged, along with price, to every row's bind.
     */
    private String keyword;
    private double price;

    @Override
    public View createItemView(int i, View view, ViewGroup viewGroup) {
        final MStoreUnionCouponGoods item = getItemAt(i);
        if (view == null) {
            view = CouponGoodsHolder.create(getContext(), viewGroup);
        }
        // The cast relies on CouponGoodsHolder.create having stored the holder as the view's tag.
        CouponGoodsHolder d = (CouponGoodsHolder) view.getTag();
        d.bind(item, keyword, price);
        return view;
    }
}
