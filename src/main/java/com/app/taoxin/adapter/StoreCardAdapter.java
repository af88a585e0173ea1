/*
 * Shows MStoreCard items through StoreCardHolder, creating the row view only when none is given
 * for reuse.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.StoreCardHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.fx.proto.MStoreCard;

import java.util.List;

public class StoreCardAdapter extends ArrayItemAdapter<MStoreCard> {
    public StoreCardAdapter(Context _context, List<MStoreCard> models) {
        super(_context, models);
    }

    @Override
    public View createItemView(int i, View view, ViewGroup viewGroup) {
        MStoreCard item = getItemAt(i);
        if (view == null) view = StoreCardHolder.create(getContext(), viewGroup);
        StoreCardHolder holder = (StoreCardHolder) view.getTag();
        // Bound on every call, so a reused row is refreshed with the card at position i.
        holder.bind(item);
        return view;
    }
}
