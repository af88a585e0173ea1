/*
 * Shows MiniGoodsPair entries in GoodsHolder rows, creating a row only when no recycled view is
 * offered and rebinding the current entry on every call.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.GoodsHolder;
import com.app.taoxin.view.MiniGoodsPair;
import com.mdx.framework.adapter.ArrayItemAdapter;

import java.util.List;

public class OptionAdapter extends ArrayItemAdapter<MiniGoodsPair> {
    public OptionAdapter(Context context, List<MiniGoodsPair> items) {
        super(context, items);
    }

    @Override
    public View createItemView(int i, View view, ViewGroup viewGroup) {
        final MiniGoodsPair item = getItemAt(i);
        if (view == null) {
            view = GoodsHolder.create(getContext(), viewGroup);
        }
        // The cast relies on GoodsHolder.create having stored the holder as the view's tag.
        GoodsHolder b = (GoodsHolder) view.getTag();
        b.bind(item);
        return view;
    }

}
