/*
 * Turns a successful coupon-detail response into a UnionCouponDetailAdapter and records its size
 * for paging.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter.UnionCouponDetailAdapter;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.common.proto.MUserUnionCouponDetailList;

public class UnionCouponDetailProvider implements ListDataFormat {
    int loadedCount = 1;


    @Override
    public ArrayItemAdapter<?> createAdapter(Context context, ApiResult result, int pageIndex) {
        // Only code 0 counts as success; any other code returns no adapter and leaves loadedCount
        // from the last good page. A code-0 response must carry data, since data.list is read
        // without a check.
        if (result.getCode() == 0) {
            MUserUnionCouponDetailList data = (MUserUnionCouponDetailList) result.getData();
            loadedCount = data.list.size();
            return new UnionCouponDetailAdapter(context, data.list);
        }
        return null;
    }

    @Override
    public boolean hasMore() {
        return loadedCount >= 10;
    }

    @Override
    public String[][] getParams() {
        return null;
    }

    @Override
    public void reset() {

    }

}
