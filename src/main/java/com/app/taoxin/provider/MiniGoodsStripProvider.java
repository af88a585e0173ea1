/*
 * Wraps one page of an MMiniGoodsList response in a MiniGoodsAdapter2 and keeps the page size for
 * paging.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter.MiniGoodsAdapter2;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.fx.proto.MMiniGoodsList;

public class MiniGoodsStripProvider implements ListDataFormat {
    int loadedCount = 1;

    @Override
    public ArrayItemAdapter<?> createAdapter(Context context, ApiResult result, int pageIndex) {
        // With 10 or more goods on this page hasMore returns true; e.g. 3 goods make it false.
        loadedCount = ((MMiniGoodsList) result.getData()).list.size();
        return new MiniGoodsAdapter2(context, ((MMiniGoodsList) result.getData()).list);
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
