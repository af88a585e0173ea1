/*
 * Shows either a goods entry or a store in the same GoodsDetailHolder row. The cast is chosen by
 * the type fixed at construction, and the value itself comes from the item data at each bind.
 */
package com.app.taoxin.adapter2;

import android.content.Context;
import android.view.View;

import com.app.taoxin.item.GoodsDetailHolder;
import com.mdx.framework.adapter.AdapterItem;
import com.daltetia.fx.proto.MGoodsMini;
import com.daltetia.fx.proto.MStore;

public class GoodsOrStoreAdapter extends AdapterItem<Object> {

    /**
     * Holds the data last read in createView. Its runtime class must match type, MGoodsMini for 1
     * and MStore for 2, or the cast throws ClassCastException.
     */
    public Object value;
    private int type;

    public GoodsOrStoreAdapter(int type) {
        this.viewType = 8084;
        this.type = type;
    }

    @Override
    public View createView(Context context, View view) {
        if (view == null) {
            view = GoodsDetailHolder.create(context, null);
        }
        GoodsDetailHolder holder = (GoodsDetailHolder) view.getTag();
        value = getData();
        // type 1 holds goods, type 2 holds a store
        switch (type) {
            case 1:
                holder.bind((MGoodsMini) value, type);
                break;
            case 2:
                holder.bind((MStore) value, type);
                break;
            // Any other type skips binding, so the returned row keeps whatever it showed before.
            default:
                break;
        }
        return view;
    }
}
