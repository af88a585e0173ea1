package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.OrderItemHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.fx.proto.MDirectOrder;

import java.util.List;

/**
 * Lists direct orders. Rows come from OrderItemHolder.create.
 */
public class DirectOrderAdapter3 extends ArrayItemAdapter<MDirectOrder> {
    public DirectOrderAdapter3(Context context, List<MDirectOrder> data) {
        super(context, data);
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        MDirectOrder item = getItemAt(position);
        if (convertView == null) {
            convertView = OrderItemHolder.create(getContext(), parent);
        }
        // The cast relies on create setting the holder as the tag. Reused views are rebound
        // with the current order.
        final OrderItemHolder holder = (OrderItemHolder) convertView.getTag();
        holder.bind(item);
        return convertView;
    }
}
