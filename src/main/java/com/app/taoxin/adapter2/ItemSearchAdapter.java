/*
 * Binds the HomeIconConfig given at construction to a GridImageHolder row. The String item data is
 * not read, only the public item field.
 */
package com.app.taoxin.adapter2;

import android.content.Context;
import android.view.View;

import com.app.taoxin.item.GridImageHolder;
import com.app.taoxin.view.HomeIconConfig;
import com.mdx.framework.adapter.AdapterItem;

public class ItemSearchAdapter extends AdapterItem<String> {

    public HomeIconConfig item;

    public ItemSearchAdapter(HomeIconConfig item) {
        viewType = 8897;
        this.item = item;
    }

    @Override
    public View createView(Context context, View view) {
        if (view == null) {
            view = GridImageHolder.create(context, null);
        }
        // Only views built by GridImageHolder.create can be recycled here, since the tag is cast
        // to that holder.
        GridImageHolder holder = (GridImageHolder) view.getTag();
        holder.bind(item);
        return view;
    }
}
