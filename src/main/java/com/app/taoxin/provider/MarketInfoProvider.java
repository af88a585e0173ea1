/*
 * Wraps the marketInfo list of a successful result in a MarketInfoAdapter and records its size,
 * and hasMore asks for another page once that size reaches 10. A non-zero code or null data yields
 * an adapter given a null list, with lastCount left as it was.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter.MarketInfoAdapter;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.common.proto.MMarketInfoList;

public class MarketInfoProvider implements ListDataFormat {

    int lastCount = 1;

    @Override
    public ArrayItemAdapter<?> createAdapter(Context paramContext, ApiResult paramApiResult, int paramInt) {
        if (paramApiResult.getCode() == 0 && paramApiResult.getData() != null) {
            MMarketInfoList mil = (MMarketInfoList) paramApiResult.getData();
            lastCount = mil.marketInfo.size();
            return new MarketInfoAdapter(paramContext, mil.marketInfo);
        } else {
            return new MarketInfoAdapter(paramContext, null);
        }
    }

    @Override
    public boolean hasMore() {
        // A page of exactly 10 counts as full.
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
