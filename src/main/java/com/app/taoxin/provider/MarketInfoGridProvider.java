/*
 * Wraps the marketInfo list of a result in a MarketInfoCardAdapter and keeps its size for hasMore.
 * On a non-zero code or null data the adapter gets a null list and lastCount stays at its previous
 * value.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter.MarketInfoCardAdapter;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.common.proto.MMarketInfoList;

public class MarketInfoGridProvider implements ListDataFormat {

    /**
     * Starts at 1, so hasMore is false until a page has been counted.
     */
    int lastCount = 1;

    @Override
    public ArrayItemAdapter<?> createAdapter(Context paramContext, ApiResult paramApiResult, int paramInt) {
        if (paramApiResult.getCode() == 0 && paramApiResult.getData() != null) {
            MMarketInfoList mil = (MMarketInfoList) paramApiResult.getData();
            lastCount = mil.marketInfo.size();
            return new MarketInfoCardAdapter(paramContext, mil.marketInfo);
        } else {
            return new MarketInfoCardAdapter(paramContext, null);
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
