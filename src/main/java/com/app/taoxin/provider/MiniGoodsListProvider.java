/*
 * Shows one page of an MMiniGoodsList response one item per row in a GoodsAdapter and keeps the
 * page size for paging.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter.GoodsAdapter;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.fx.proto.MMiniGoodsList;

public class MiniGoodsListProvider implements ListDataFormat {
    int loadedCount = 1;

    @Override
    public ArrayItemAdapter<?> createAdapter(Context context, ApiResult result, int pageIndex) {
        // A page of 10 or more goods makes hasMore true; e.g. 8 goods leave it false.
        loadedCount = ((MMiniGoodsList) result.getData()).list.size();
        return new GoodsAdapter(context, ((MMiniGoodsList) result.getData()).list);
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
