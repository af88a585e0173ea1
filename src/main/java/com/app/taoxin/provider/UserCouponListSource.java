/*
 * Builds one ActiveCouponAdapter item per MUserCouponInfo and shows the items through an
 * ItemListAdapter. The page size is recorded so hasMore can decide whether to load the next page.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter2.ActiveCouponAdapter;
import com.mdx.framework.adapter.AdapterItem;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.adapter.ItemListAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.fx.proto.MUserCoupon;
import com.daltetia.fx.proto.MUserCouponInfo;

import java.util.ArrayList;
import java.util.List;

public class UserCouponListSource implements ListDataFormat{

    int itemCount = 1;
    private List<AdapterItem<?>> items;

    @Override
    public ArrayItemAdapter<?> createAdapter(Context context, ApiResult data, int type) {
        // Requires a zero code and a payload before anything is read.
        if (data.getCode() == 0 && data.getData() != null) {
            MUserCoupon mUserCoupon = (MUserCoupon) data.getData();
            itemCount = mUserCoupon.list.size();
            // A fresh list is made per load, so only this page's coupons reach the adapter.
            items = new ArrayList<AdapterItem<?>>();
            // An empty list gives an adapter with no items and an itemCount of 0.
            if (mUserCoupon.list.size() > 0) {
                for (MUserCouponInfo mUserCouponInfo : mUserCoupon.list) {
                    ActiveCouponAdapter activeCouponAdapter = new ActiveCouponAdapter(mUserCouponInfo);
                    items.add(activeCouponAdapter);
                }
            }
            return new ItemListAdapter(context, items);
        }
        // On failure, the ItemListAdapter gets a null list instead of null being returned, and
        // itemCount keeps its old value.
        return new ItemListAdapter(context, null);
    }

    @Override
    public boolean hasMore() {
        // True only after a page of 10 or more rows.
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
