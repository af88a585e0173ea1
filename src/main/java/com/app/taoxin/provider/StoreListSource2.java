/*
 * Builds a StoreAdapter from an MStoreList response and records the page size for the paging
 * check.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter.StoreAdapter;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.fx.proto.MStoreList;

public class StoreListSource2 implements ListDataFormat {

    int itemCount = 1;

    @Override
    public ArrayItemAdapter<?> createAdapter(Context context, ApiResult data, int type) {
        // No code check is made: the payload is cast directly, so it must be an MStoreList.
        itemCount = ((MStoreList)data.getData()).list.size();
        return new StoreAdapter(context, ((MStoreList)data.getData()).list);
    }

    @Override
    public boolean hasMore() {
        // For example, 10 rows gives true and 2 rows gives false.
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
