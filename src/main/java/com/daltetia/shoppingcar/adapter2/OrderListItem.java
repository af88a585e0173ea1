/*
 * Shows one SelectableOrder as a row of view type 6001 through ItemOrderListLayout. The list
 * position given at construction goes to the layout on every bind, and no setter changes it.
 */
package com.daltetia.shoppingcar.adapter2;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.AdapterItem;
import com.daltetia.shoppingcar.view.SelectableOrder;
import com.daltetia.shoppingcar.widget.ItemOrderListLayout;

public class OrderListItem extends AdapterItem<SelectableOrder> {
    private SelectableOrder order;
    private int position;

    public OrderListItem(SelectableOrder order, int position) {
        this.order = order;
        setData(order);
        viewType = 6001;
        this.position = position;
    }

    @Override
    public View createView(Context context, View convertView) {
        if (convertView == null) convertView = new ItemOrderListLayout(context);

        ItemOrderListLayout l = (ItemOrderListLayout) convertView;
        l.bindOrder(this, order, position);
        return convertView;
    }

    public SelectableOrder getOrder() {
        return order;
    }
}
