/*
 * Wraps each MUserReturnCoupon in a ShenheCouponAdapter item and lists the items through an
 * ItemListAdapter. The page's row count is kept so the list widget can ask hasMore whether to load
 * further pages.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter2.ShenheCouponAdapter;
import com.mdx.framework.adapter.AdapterItem;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.adapter.ItemListAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.fx.proto.MUserReturnCoupon;
import com.daltetia.fx.proto.MUserReturnCouponList;

import java.util.ArrayList;
import java.util.List;

public class UserReturnCouponListSource implements ListDataFormat{

    int itemCount = 1;
    private List<AdapterItem<?>> items;

    @Override
    public ArrayItemAdapter<?> createAdapter(Context context, ApiResult data, int type) {
        // The list is read only when the code is 0 and a payload is present.
        if (data.getCode() == 0 && data.getData() != null) {
            MUserReturnCouponList mUserReturnCouponList = (MUserReturnCouponList) data.getData();
            itemCount = mUserReturnCouponList.list.size();
            // A fresh list per load means this adapter sees only the current page.
            items = new ArrayList<AdapterItem<?>>();
            // An empty page still returns an adapter, with no items, and sets itemCount to 0.
            if (mUserReturnCouponList.list.size() > 0) {
                for (MUserReturnCoupon mUserReturnCoupon : mUserReturnCouponList.list) {
                    ShenheCouponAdapter shenheCouponAdapter = new ShenheCouponAdapter(mUserReturnCoupon);
                    items.add(shenheCouponAdapter);
                }
            }
            return new ItemListAdapter(context, items);
        }
        // Any failure returns null and leaves itemCount from the previous load.
        return null;
    }

    @Override
    public boolean hasMore() {
        // A page of at least 10 rows keeps paging; 7 rows stops it.
        return itemCount >= 10;
    }

    @Override
    public String[][] getParams() {
        return null;
    }

    @Override
    public void reset() {

    }
}
