/*
 * Binds the item's store data to a StoreHolder4 row, rereading getData on each call and caching it
 * in store.
 */
package com.app.taoxin.adapter2;

import android.content.Context;
import android.view.View;

import com.app.taoxin.item.StoreHolder4;
import com.mdx.framework.adapter.AdapterItem;
import com.daltetia.fx.proto.MStore;

public class StoreAdapter extends AdapterItem<MStore> {

    public MStore store;

    public StoreAdapter() {
        this.viewType = 8139;
    }

    @Override
    public View createView(Context context, View view) {
        if (view == null) {
            view = StoreHolder4.create(context, null);
        }
        store = getData();
        // Requires a recycled view made by StoreHolder4.create, since its tag is cast to that
        // holder.
        StoreHolder4 holder = (StoreHolder4) view.getTag();
        holder.bind(store);
        return view;
    }
}
