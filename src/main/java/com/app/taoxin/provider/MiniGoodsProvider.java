/*
 * Hands the list of a goods result to a MiniGoodsListAdapter and stores its size, and hasMore is
 * true once a page holds 10 or more. No code check is made, so data must be an MMiniGoodsList with
 * a non-null list.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter.MiniGoodsListAdapter;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.fx.proto.MMiniGoodsList;

public class MiniGoodsProvider implements ListDataFormat {

    int lastCount = 1;

    @Override
    public ArrayItemAdapter<?> createAdapter(Context paramContext, ApiResult paramApiResult, int paramInt) {

        lastCount = ((MMiniGoodsList) paramApiResult.getData()).list.size();
        return new MiniGoodsListAdapter(paramContext, ((MMiniGoodsList) paramApiResult.getData()).list);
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
