/*
 * Hands the list of a goods result to a MiniGoodsAdapter3 and keeps its size for hasMore, which
 * wants 10 or more for another page. The code is not checked, so data must be an MMiniGoodsList
 * with a non-null list.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter.MiniGoodsAdapter3;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.fx.proto.MMiniGoodsList;

public class MiniGoodsGridProvider2 implements ListDataFormat {

    int lastCount = 1;

    @Override
    public ArrayItemAdapter<?> createAdapter(Context paramContext, ApiResult paramApiResult, int paramInt) {
            lastCount = ((MMiniGoodsList) paramApiResult.getData()).list.size();
            return new MiniGoodsAdapter3(paramContext, ((MMiniGoodsList) paramApiResult.getData()).list);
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
