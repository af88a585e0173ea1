/*
 * Converts an MV2PinGoodsList response into a PinGoodsCardAdapter for a paged list and remembers
 * how many rows the page held.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter.PinGoodsCardAdapter;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.common.proto.MV2PinGoodsList;

public class PinGoodsListSource implements ListDataFormat {

    int itemCount = 1;

    @Override
    public ArrayItemAdapter<?> createAdapter(Context context, ApiResult apiResult, int type) {
        // Any code other than 0 returns null without touching itemCount.
        if (apiResult.getCode() == 0) {
            MV2PinGoodsList mV2PinGoodsList = (MV2PinGoodsList) apiResult.getData();
            itemCount = mV2PinGoodsList.list.size();
            return new PinGoodsCardAdapter(context, mV2PinGoodsList.list);
        }
        return null;
    }

    @Override
    public boolean hasMore() {
        // A page of 10 or more rows keeps paging; a short page, such as 4 rows, stops it.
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
