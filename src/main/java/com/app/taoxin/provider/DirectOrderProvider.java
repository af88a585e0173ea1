/*
 * Wraps a direct-order page in a DirectOrderAdapter3 and records its size for hasMore. A non-zero
 * code or null data returns no adapter at all, and lastCount then keeps the previous page's size.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter.DirectOrderAdapter3;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.fx.proto.MDirectOrderList;

public class DirectOrderProvider implements ListDataFormat {

    int lastCount = 1;

    @Override
    public ArrayItemAdapter<?> createAdapter(Context paramContext, ApiResult paramApiResult, int paramInt) {
        if (paramApiResult.getCode() == 0 && paramApiResult.getData() != null) {
            MDirectOrderList mil = (MDirectOrderList) paramApiResult.getData();
            lastCount = mil.list.size();
            return new DirectOrderAdapter3(paramContext, mil.list);
        } else {
            return null;
        }
    }

    @Override
    public boolean hasMore() {
        // For example, a page of 10 orders gives true and a page of 4 gives false.
        return lastCount >= 10;
    }

    @Override
    public String[][] getParams() {
        return null;
    }

    @Override
    public void reset() {

    }
}
