/*
 * Builds a MiniGoodsAdapter from an MMiniGoodsList response and uses the page size to decide
 * whether another page is requested.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter.MiniGoodsAdapter;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.fx.proto.MMiniGoodsList;

public class MiniGoodsListSource implements ListDataFormat {

    int itemCount = 1;

    @Override
    public ArrayItemAdapter<?> createAdapter(Context context, ApiResult data, int type) {
        // There is no code check: the payload is cast directly and must be an MMiniGoodsList.
        itemCount = ((MMiniGoodsList)data.getData()).list.size();
        return new MiniGoodsAdapter(context, ((MMiniGoodsList)data.getData()).list);
    }

    @Override
    public boolean hasMore() {
        // For example, 10 rows gives true and 9 rows gives false.
        return itemCount >= 10;
    }

    @Override
    public String[][] getParams() {
        return null;
    }

    @Override
    public void reset() {

    }
}
