/*
 * Binds the HomeIconConfig given at construction to a WeikanHolder row. The String item data plays
 * no part, only the public item field.
 */
package com.app.taoxin.adapter2;

import android.content.Context;
import android.view.View;

import com.app.taoxin.item.WeikanHolder;
import com.app.taoxin.view.HomeIconConfig;
import com.mdx.framework.adapter.AdapterItem;

public class ItemListAdapter extends AdapterItem<String> {

    public HomeIconConfig item;

    public ItemListAdapter(HomeIconConfig item) {
        viewType = 8891;
        this.item = item;
    }

    @Override
    public View createView(Context context, View view) {
        if (view == null) {
            view = WeikanHolder.create(context, null);
        }
        // Only views built by WeikanHolder.create can be recycled here, since the tag is cast to
        // that holder.
        WeikanHolder holder = (WeikanHolder) view.getTag();
        holder.bind(item);
        return view;
    }
}
