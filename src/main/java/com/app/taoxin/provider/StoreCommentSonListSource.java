/*
 * Shows an MGetStoreCommentSonList through a StoreCommentSonAdapter and keeps the row count that
 * decides whether more pages are fetched.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter.StoreCommentSonAdapter;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.fx.proto.MGetStoreCommentSonList;

public class StoreCommentSonListSource implements ListDataFormat{

    int itemCount = 1;

    @Override
    public ArrayItemAdapter<?> createAdapter(Context context, ApiResult data, int type) {
        // The list is read only for a zero code with a non-null payload.
        if (data.getCode() == 0 && data.getData() != null) {
            MGetStoreCommentSonList getStoreCommentSonList = (MGetStoreCommentSonList) data.getData();
            itemCount = getStoreCommentSonList.list.size();
            return new StoreCommentSonAdapter(context, getStoreCommentSonList.list);
        }
        // Failure still returns an adapter, constructed with a null list, and leaves itemCount
        // from the previous load.
        return new StoreCommentSonAdapter(context, null);
    }

    @Override
    public boolean hasMore() {
        // A page of at least 10 rows means more may follow; 8 rows gives false.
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
