/*
 * Renders the HomeIconConfig given at construction through a PromoImageHolder stored as the row
 * view's tag. createView reads the field, not getData.
 */
package com.app.taoxin.adapter2;

import android.content.Context;
import android.view.View;

import com.app.taoxin.item.PromoImageHolder;
import com.app.taoxin.view.HomeIconConfig;
import com.mdx.framework.adapter.AdapterItem;

public class ItemDetailAdapter extends AdapterItem<HomeIconConfig> {

    public HomeIconConfig item;

    public ItemDetailAdapter(HomeIconConfig item) {
        viewType = 8893;
        this.item = item;
    }

    @Override
    public View createView(Context context, View view) {
        if (view == null) {
            view = PromoImageHolder.create(context, null);
        }
        // A recycled view passed in must have been made by PromoImageHolder.create, or this cast
        // throws.
        PromoImageHolder holder = (PromoImageHolder) view.getTag();
        holder.bind(item);
        return view;
    }
}
