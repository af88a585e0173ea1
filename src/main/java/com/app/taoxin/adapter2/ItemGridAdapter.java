/*
 * Binds the HomeIconConfig given at construction to a ThreeImageRowHolder row. The String item
 * data is not read, so the public item field alone decides what is shown.
 */
package com.app.taoxin.adapter2;

import android.content.Context;
import android.view.View;

import com.app.taoxin.item.ThreeImageRowHolder;
import com.app.taoxin.view.HomeIconConfig;
import com.mdx.framework.adapter.AdapterItem;

public class ItemGridAdapter extends AdapterItem<String> {

    public HomeIconConfig item;

    public ItemGridAdapter(HomeIconConfig item) {
        viewType = 8888;
        this.item = item;
    }

    @Override
    public View createView(Context context, View view) {
        if (view == null) {
            view = ThreeImageRowHolder.create(context, null);
        }
        // A recycled view must have come from ThreeImageRowHolder.create, or this tag cast throws.
        ThreeImageRowHolder holder = (ThreeImageRowHolder) view.getTag();
        holder.bind(item);
        return view;
    }
}
