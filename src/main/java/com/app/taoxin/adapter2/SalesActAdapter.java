/*
 * Binds the item's sales activity list to a SalesActHolder row. The data is reread on each
 * createView, so a later setData shows at the next bind.
 */
package com.app.taoxin.adapter2;

import android.content.Context;
import android.view.View;

import com.app.taoxin.item.SalesActHolder;
import com.mdx.framework.adapter.AdapterItem;
import com.daltetia.fx.proto.MSalesActList;

public class SalesActAdapter extends AdapterItem<MSalesActList> {

    public MSalesActList actList;

    public SalesActAdapter() {
        this.viewType = 8107;
    }

    @Override
    public View createView(Context context, View view) {
        if (view == null) {
            view = SalesActHolder.create(context, null);
        }
        actList = getData();
        // Requires a recycled view made by SalesActHolder.create, since its tag is cast to that
        // holder.
        SalesActHolder holder = (SalesActHolder) view.getTag();
        holder.bind(actList);
        return view;
    }
}
