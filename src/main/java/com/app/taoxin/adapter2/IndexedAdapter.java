/*
 * Binds a position index together with a HomeIconConfig to a ShopBannerHolder row. Both are fixed
 * at construction and passed on unchanged at each bind, while the String item data is not read
 * here.
 */
package com.app.taoxin.adapter2;

import android.content.Context;
import android.view.View;

import com.app.taoxin.item.ShopBannerHolder;
import com.app.taoxin.view.HomeIconConfig;
import com.mdx.framework.adapter.AdapterItem;

public class IndexedAdapter extends AdapterItem<String> {

    public HomeIconConfig model;
    public int index;

    public IndexedAdapter(int index, HomeIconConfig model) {
        this.viewType = 8896;
        this.index = index;
        this.model = model;
    }

    @Override
    public View createView(Context context, View view) {
        if (view == null) {
            view = ShopBannerHolder.create(context, null);
        }
        // The cast requires a recycled view built by ShopBannerHolder.create.
        ShopBannerHolder holder = (ShopBannerHolder) view.getTag();
        holder.bind(index, model);
        return view;
    }
}
