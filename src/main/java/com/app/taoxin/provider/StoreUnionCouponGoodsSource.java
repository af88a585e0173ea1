/*
 * Lists union-coupon goods through a UnionCouponGoodsAdapter. Every adapter receives the filter
 * and amount fixed at construction, and the page size is tracked for paging.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter.UnionCouponGoodsAdapter;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.common.proto.MStoreUnionCouponGoodsList;

public class StoreUnionCouponGoodsSource implements ListDataFormat {

    int itemCount = 1;

    /**
     * Both are set once in the constructor and passed unchanged into each adapter that is built.
     */
    String filter;
    double amount;

    public StoreUnionCouponGoodsSource(String filter, double amount) {
        this.filter = filter;
        this.amount = amount;
    }

    @Override
    public ArrayItemAdapter<?> createAdapter(Context context, ApiResult apiResult, int type) {
        // A non-zero code returns null and leaves itemCount unchanged.
        if (apiResult.getCode() == 0) {
            MStoreUnionCouponGoodsList mStoreUnionCouponGoodsList = (MStoreUnionCouponGoodsList) apiResult.getData();
            itemCount = mStoreUnionCouponGoodsList.list.size();
            return new UnionCouponGoodsAdapter(context, mStoreUnionCouponGoodsList.list, filter, amount);
        }
        return null;
    }

    @Override
    public boolean hasMore() {
        // Paging continues after a page of 10 or more rows.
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
