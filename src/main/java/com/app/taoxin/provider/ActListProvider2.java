/*
 * Wraps each fetched activity page in an ActTopicAdapter and keeps that page's size, so hasMore
 * asks for another page only after one of 10 or more entries. No result code is checked, so the
 * data must be an MActList with a non-null list.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter.ActTopicAdapter;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.fx.proto.MActList;

public class ActListProvider2 implements ListDataFormat {

    /**
     * Starts at 1, under the threshold, so hasMore is false before any page has arrived.
     */
    int lastCount = 1;

    @Override
    public ArrayItemAdapter<?> createAdapter(Context paramContext, ApiResult paramApiResult, int paramInt) {
        lastCount = ((MActList) paramApiResult.getData()).list.size();


        return new ActTopicAdapter(paramContext,((MActList) paramApiResult.getData()).list);
    }

    @Override
    public boolean hasMore() {
        return lastCount >= 10;
    }

    @Override
    public String[][] getParams() {
        return null;
    }

    @Override
    public void reset() {

    }
}
