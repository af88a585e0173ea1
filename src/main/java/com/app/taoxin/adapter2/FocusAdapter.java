/*
 * Binds the item's focus list data to a BannerHolder4 row, creating the row only when no view is
 * recycled.
 */
package com.app.taoxin.adapter2;

import android.content.Context;
import android.view.View;

import com.app.taoxin.item.BannerHolder4;
import com.mdx.framework.adapter.AdapterItem;
import com.daltetia.fx.proto.MFocusList;

public class FocusAdapter extends AdapterItem<MFocusList> {

    public MFocusList focusList;

    public FocusAdapter() {
        this.viewType = 8100;
    }

    @Override
    public View createView(Context context, View view) {
        if (view == null) {
            view = BannerHolder4.create(context, null);
        }
        BannerHolder4 holder = (BannerHolder4) view.getTag();
        // The data is read again on each call and cached in focusList, so a setData made after
        // construction appears at the next createView.
        focusList = getData();
        holder.bind(focusList);
        return view;
    }
}
