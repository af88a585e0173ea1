/*
 * Turns a MUserAddressList API result into an ItemListAdapter of DeliveryAddressItem rows for the
 * framework's paged list, and reports that no further page exists.
 */
package com.daltetia.shoppingcar.provider;

import android.content.Context;

import com.mdx.framework.adapter.AdapterItem;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.adapter.ItemListAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.common.proto.MUserAddress;
import com.daltetia.common.proto.MUserAddressList;
import com.daltetia.shoppingcar.adapter2.DeliveryAddressItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's delivery addresses as address rows (the list comes whole, in one page).
 */
public class AddressListProvider implements ListDataFormat {

    @Override
    public ArrayItemAdapter<?> createAdapter(Context context, ApiResult result, int page) {
        MUserAddressList list = (MUserAddressList) result.getData();
        List<AdapterItem<?>> rows = new ArrayList<AdapterItem<?>>();
        // A null result or a null address list gives an empty adapter instead of an error.
        if (list != null && list.address != null) {
            for (MUserAddress address : list.address) {
                // rows.size() before the add is the row's own index, so the first address gets 0
                // and the second gets 1.
                rows.add(new DeliveryAddressItem(address, rows.size()));
            }
        }
        return new ItemListAdapter(context, rows);
    }

    @Override
    public String[][] getParams() {
        return null;
    }

    @Override
    public boolean hasMore() {
        return false;
    }

    /**
     * Nothing is kept between loads, so reset has no state to clear.
     */
    @Override
    public void reset() {
    }
}
