/*
 * Feeds an MReturnCouponList into a ReturnCouponAdapter for a paged list and keeps the page size
 * for hasMore.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter.ReturnCouponAdapter;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.fx.proto.MReturnCouponList;

public class ReturnCouponSource implements ListDataFormat {

    int itemCount = 1;

    @Override
    public ArrayItemAdapter<?> createAdapter(Context context, ApiResult data, int type) {
        // Reads the list only when the code is 0 and a payload is present.
        if (data.getCode() == 0 && data.getData() != null) {
            MReturnCouponList mReturnCouponList = (MReturnCouponList) data.getData();
            itemCount = mReturnCouponList.list.size();
            return new ReturnCouponAdapter(context, mReturnCouponList.list);
        }
        // On failure, an adapter is still returned, built with a null list, and itemCount keeps
        // its previous value.
        return new ReturnCouponAdapter(context, null);
    }

    @Override
    public boolean hasMore() {
        // 10 or more rows continues paging; fewer rows stops it.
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
