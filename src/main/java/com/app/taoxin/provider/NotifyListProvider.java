/*
 * Builds a NotifyAdapter from a page of notifications and keeps the page size, so hasMore reports
 * another page only after a page of 10 or more.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter.NotifyAdapter;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.common.proto.MNotifyList;

public class NotifyListProvider implements ListDataFormat {
    int loadedCount = 1;

    @Override
    public ArrayItemAdapter<?> createAdapter(Context context, ApiResult result, int pageIndex) {
        // A response without data returns no adapter and sets loadedCount to 0, so hasMore then
        // returns false.
        if (result.getData() == null) {
            loadedCount = 0;
            return null;
        }
        loadedCount = ((MNotifyList) result.getData()).notify.size();
        return new NotifyAdapter(context, ((MNotifyList) result.getData()).notify);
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
