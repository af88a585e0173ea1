/*
 * Shows MStore entries in StoreHolder rows, creating a row only when no recycled view is passed in
 * and rebinding the current store on every call.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.StoreHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.fx.proto.MStore;

import java.util.List;

public class StoreAdapter extends ArrayItemAdapter<MStore> {
    public StoreAdapter(Context context, List<MStore> items) {
        super(context, items);
    }

    @Override
    public View createItemView(int index, View view, ViewGroup viewGroup) {
        final MStore item = getItemAt(index);
        if (view == null) {
            view = StoreHolder.create(getContext(), viewGroup);
        }
        // The cast relies on StoreHolder.create having put the holder in the view's tag.
        StoreHolder c = (StoreHolder) view.getTag();
        c.bind(item);
        return view;
    }

}
