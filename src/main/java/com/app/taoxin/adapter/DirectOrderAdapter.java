/*
 * Binds MDirectOrder items to OrderHolder rows, creating a row only when no recycled view is
 * passed in.
 */
package com.app.taoxin.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.OrderHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.fx.proto.MDirectOrder;

public class DirectOrderAdapter extends ArrayItemAdapter<MDirectOrder> {

    public View createItemView(int position, View convertView, ViewGroup parent) {
        final MDirectOrder what = getItemAt(position);
        if (convertView == null) {
            convertView = OrderHolder.create(getContext(), parent);
        }
        OrderHolder h=(OrderHolder)convertView.getTag();
        h.bind(what);

        return convertView;
    }

    /**
     * Passes null context and data to the base; being protected, it can be called only from
     * subclasses or from this package.
     */
    protected DirectOrderAdapter() {
        super(null, null);
    }

}
