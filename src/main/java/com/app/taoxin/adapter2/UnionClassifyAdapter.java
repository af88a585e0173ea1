package com.app.taoxin.adapter2;

import android.content.Context;
import android.view.View;

import com.app.taoxin.item.ClassifyHolder2;
import com.mdx.framework.adapter.AdapterItem;
import com.daltetia.fx.proto.MUnionClassifyList;

/**
 * Shows the item's union classify list through ClassifyHolder2.showClassify, rereading getData on
 * every createView.
 */
public class UnionClassifyAdapter extends AdapterItem<MUnionClassifyList> {

    public MUnionClassifyList list;

    public UnionClassifyAdapter() {
        this.viewType = 8101;
    }

    @Override
    public View createView(Context context, View view) {
        if (view == null) {
            view = ClassifyHolder2.create(context, null);
        }
        list = getData();
        // Requires a recycled view built by ClassifyHolder2.create, since its tag is cast to that
        // holder.
        ClassifyHolder2 holder = (ClassifyHolder2) view.getTag();
        holder.showClassify(list);
        return view;
    }
}
