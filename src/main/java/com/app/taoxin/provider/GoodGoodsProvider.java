/*
 * Wraps the mini list of a good-goods result in a GoodGoodsMiniAdapter and keeps its size for
 * hasMore. On the first call after construction or reset, it also sends message 1 with no payload
 * to the receiver named FrgTxGoodGoods. No code is checked, so data must be an MGoodGoodsList.
 */
package com.app.taoxin.provider;


import com.mdx.framework.FrameworkInit;
import android.content.Context;

import com.app.taoxin.adapter.GoodGoodsMiniAdapter;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.lcwh.proto.MGoodGoodsList;

public class GoodGoodsProvider implements ListDataFormat {

    int lastCount = 1;
    /**
     * Cleared after the first send and set again by reset.
     */
    boolean firstLoad = true;

    @Override
    public ArrayItemAdapter<?> createAdapter(Context paramContext, ApiResult paramApiResult, int paramInt) {
        lastCount = ((MGoodGoodsList) paramApiResult.getData()).mini.size();
        if (firstLoad) {
            FrameworkInit.executor.send("FrgTxGoodGoods", 1, null);
            firstLoad = false;
        }
        return new GoodGoodsMiniAdapter(paramContext, ((MGoodGoodsList) paramApiResult.getData()).mini);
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
        firstLoad = true;
    }
}
