/*
 * Wraps a store-card list in a StoreCardAdapter, or gives the adapter a null list on a non-zero
 * code or null data. hasMore compares the page size against Integer.MAX_VALUE, so every realistic
 * page counts as the last and no further page is reported.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter.StoreCardAdapter;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.fx.proto.MStoreCardList;

public class StoreCardProvider implements ListDataFormat {

    /**
     * Updated only on success.
     */
    int lastCount = 1;

    @Override
    public ArrayItemAdapter<?> createAdapter(Context paramContext, ApiResult paramApiResult, int paramInt) {
        if (paramApiResult.getCode() == 0 && paramApiResult.getData() != null) {
            MStoreCardList mil = (MStoreCardList) paramApiResult.getData();
            lastCount = mil.list.size();
            return new StoreCardAdapter(paramContext, mil.list);
        } else {
            return new StoreCardAdapter(paramContext, null);
        }
    }

    @Override
    public boolean hasMore() {
        return lastCount >= Integer.MAX_VALUE;
    }

    @Override
    public String[][] getParams() {
        return null;
    }

    @Override
    public void reset() {

    }
}
