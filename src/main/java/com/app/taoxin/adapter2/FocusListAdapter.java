/*
 * Renders the item's focus list through a FocusBannerHolder kept as the row view's tag.
 */
package com.app.taoxin.adapter2;

import android.content.Context;
import android.view.View;

import com.app.taoxin.item.FocusBannerHolder;
import com.mdx.framework.adapter.AdapterItem;
import com.daltetia.fx.proto.MFocusList;

public class FocusListAdapter extends AdapterItem<MFocusList> {

    public MFocusList list;

    public FocusListAdapter() {
        viewType = 8125;
    }

    @Override
    public View createView(Context context, View view) {
        if (view == null) {
            view = FocusBannerHolder.create(context, null);
        }
        // Read from getData on each call, because the constructor sets only the view type; list
        // keeps the value last bound.
        list = getData();
        // Casting the tag requires a recycled view built by FocusBannerHolder.create.
        FocusBannerHolder holder = (FocusBannerHolder) view.getTag();
        holder.bind(list);
        return view;
    }
}
