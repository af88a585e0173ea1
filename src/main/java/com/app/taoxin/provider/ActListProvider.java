/*
 * Turns one page of an MActList response into an ActAdapter and keeps that page's size, so hasMore
 * can tell whether another page is likely.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter.ActAdapter;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.fx.proto.MActList;

public class ActListProvider implements ListDataFormat {
    /**
     * Size of the last page received; starting at 1 keeps hasMore false before any page arrives.
     */
    int loadedCount = 1;

    @Override
    public ArrayItemAdapter<?> createAdapter(Context context, ApiResult result, int pageIndex) {
        loadedCount = ((MActList) result.getData()).list.size();
        return new ActAdapter(context, ((MActList) result.getData()).list);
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
