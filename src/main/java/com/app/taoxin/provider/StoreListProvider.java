/*
 * Wraps a store list page in a StoreAdapter2, falling back to an adapter built with a null list
 * when the call failed or returned no data.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter.StoreAdapter2;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.fx.proto.MStoreList;

public class StoreListProvider implements ListDataFormat {
    int loadedCount = 1;


    @Override
    public ArrayItemAdapter<?> createAdapter(Context context, ApiResult result, int pageIndex) {
        // Only code 0 with data counts as success; on failure loadedCount keeps the previous
        // page's value, so hasMore answers as it did before.
        if (result.getCode() == 0 && result.getData() != null) {
            MStoreList data = (MStoreList) result.getData();
            loadedCount = data.list.size();
            return new StoreAdapter2(context, data.list);
        }
        return new StoreAdapter2(context, null);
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
