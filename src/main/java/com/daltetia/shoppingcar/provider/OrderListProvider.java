/*
 * Converts each page of an MOrderList into OrderListItem rows that wrap SelectableOrder objects.
 * Every row is also appended to an orders list that grows across pages until reset. getOrders
 * exposes that list, and hasMore treats a page of 10 or more as full.
 */
package com.daltetia.shoppingcar.provider;

import android.content.Context;

import com.mdx.framework.adapter.AdapterItem;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.adapter.ItemListAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.common.proto.MOrderList;
import com.daltetia.common.proto.MOrderMini;
import com.daltetia.shoppingcar.adapter2.OrderListItem;
import com.daltetia.shoppingcar.view.SelectableOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * My orders of one state as order rows, page by page; keeps every row loaded so the list can total
 * the checked ones.
 */
public class OrderListProvider implements ListDataFormat {
    private int state;
    private List<AdapterItem<?>> orders = new ArrayList<AdapterItem<?>>();
    private int lastCount;

    public OrderListProvider(int state) {
        this.state = state;
    }

    @Override
    public ArrayItemAdapter<?> createAdapter(Context context, ApiResult result, int page) {
        MOrderList list = (MOrderList) result.getData();
        List<AdapterItem<?>> rows = new ArrayList<AdapterItem<?>>();
        // Only a null result counts as an empty page; a non-null result must carry a non-null
        // order list, because both this line and the loop read it.
        lastCount = list == null ? 0 : list.order.size();
        if (list != null) {
            for (MOrderMini order : list.order) {
                SelectableOrder selectable = new SelectableOrder();
                selectable.setOrder(order);
                // orders.size() before the add is the row's index across every page loaded since
                // reset: after 10 rows from page 1, the first row of page 2 gets 10.
                rows.add(new OrderListItem(selectable, orders.size()));
                // Both lists hold the same item object, so a change made through a visible row can
                // be seen through getOrders.
                orders.add(rows.get(rows.size() - 1));
            }
        }
        return new ItemListAdapter(context, rows);
    }

    public List<AdapterItem<?>> getOrders() {
        return orders;
    }

    public int getState() {
        return state;
    }

    @Override
    public String[][] getParams() {
        return null;
    }

    @Override
    public boolean hasMore() {
        return lastCount >= 10;
    }

    @Override
    public void reset() {
        // This must run before page 1 is reloaded, or the old rows stay in orders and the new
        // indexes start after them.
        orders.clear();
        lastCount = 0;
    }
}
