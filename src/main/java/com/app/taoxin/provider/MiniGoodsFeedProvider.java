/*
 * Wraps a goods page in a GoodsAdapter3 and records its size, so hasMore requests another page
 * only after at least 10 goods. A non-zero code or null data gives the adapter a null list and
 * keeps the previous lastCount.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter.GoodsAdapter3;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.fx.proto.MMiniGoodsList;

public class MiniGoodsFeedProvider implements ListDataFormat {

    /**
     * Starts at 1, under 10, so hasMore is false before the first page.
     */
    int lastCount = 1;

    @Override
    public ArrayItemAdapter<?> createAdapter(Context paramContext, ApiResult paramApiResult, int paramInt) {
        if (paramApiResult.getCode() == 0 && paramApiResult.getData() != null) {
            MMiniGoodsList mil = (MMiniGoodsList) paramApiResult.getData();
            lastCount = mil.list.size();
            return new GoodsAdapter3(paramContext, mil.list);
        } else {
            return new GoodsAdapter3(paramContext, null);
        }
    }

    @Override
    public boolean hasMore() {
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
