/*
 * Shows one page of an MCreditGoodsList response one item per row in a CreditGoodsAdapter and
 * keeps the page size for paging.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter.CreditGoodsAdapter;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.fx.proto.MCreditGoodsList;

public class CreditGoodsListProvider implements ListDataFormat {
    int loadedCount = 1;


    @Override
    public ArrayItemAdapter<?> createAdapter(Context context, ApiResult result, int pageIndex) {
        // With 10 or more goods on this page hasMore returns true; with fewer, for example 4, it
        // returns false.
        loadedCount = ((MCreditGoodsList) result.getData()).list.size();
        return new CreditGoodsAdapter(context, ((MCreditGoodsList) result.getData()).list);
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
