/*
 * Wraps one page of an MCouponList response in a CouponAdapter and records the page size, so
 * hasMore reports another page only after a full page.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter.CouponAdapter;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.common.proto.MCouponList;

public class CouponListProvider implements ListDataFormat {
    int loadedCount = 1;


    @Override
    public ArrayItemAdapter<?> createAdapter(Context context, ApiResult result, int pageIndex) {
        // A page of 10 or more coupons makes hasMore true; e.g. 6 coupons set this to 6 and
        // hasMore returns false.
        loadedCount = ((MCouponList) result.getData()).list.size();
        return new CouponAdapter(context, ((MCouponList) result.getData()).list);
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
