/*
 * Shows CreditGoodsPair entries in LotteryGoodsHolder rows, creating a row only when no recycled
 * view is passed in and rebinding the current entry on every call.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.LotteryGoodsHolder;
import com.app.taoxin.view.CreditGoodsPair;
import com.mdx.framework.adapter.ArrayItemAdapter;

import java.util.List;

public class FilterAdapter extends ArrayItemAdapter<CreditGoodsPair> {
    public FilterAdapter(Context context, List<CreditGoodsPair> items) {
        super(context, items);
    }

    @Override
    public View createItemView(int i, View view, ViewGroup viewGroup) {
        final CreditGoodsPair item = getItemAt(i);
        if (view == null) {
            view = LotteryGoodsHolder.create(getContext(), viewGroup);
        }
        // The cast relies on LotteryGoodsHolder.create having stored the holder as the view's tag.
        LotteryGoodsHolder d = (LotteryGoodsHolder) view.getTag();
        d.bind(item);
        return view;
    }
}
