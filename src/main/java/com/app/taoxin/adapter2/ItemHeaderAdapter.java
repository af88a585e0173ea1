/*
 * Binds the HomeIconConfig given at construction to a ThreeImageHolder row. The String item data
 * is not read, only the public item field.
 */
package com.app.taoxin.adapter2;

import android.content.Context;
import android.view.View;

import com.app.taoxin.item.ThreeImageHolder;
import com.app.taoxin.view.HomeIconConfig;
import com.mdx.framework.adapter.AdapterItem;

public class ItemHeaderAdapter extends AdapterItem<String> {

    public HomeIconConfig item;

    public ItemHeaderAdapter(HomeIconConfig item) {
        viewType = 8895;
        this.item = item;
    }

    @Override
    public View createView(Context context, View view) {
        if (view == null) {
            view = ThreeImageHolder.create(context, null);
        }
        // A recycled view must have come from ThreeImageHolder.create, or this tag cast throws.
        ThreeImageHolder holder = (ThreeImageHolder) view.getTag();
        holder.bind(item);
        return view;
    }
}
