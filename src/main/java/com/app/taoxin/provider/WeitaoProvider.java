/*
 * Hands the mini list of a Weitao result to a WeitaoAdapter and stores its size, so hasMore asks
 * for another page once 10 or more arrive. The code is not checked, so data must be an MWeitaoList
 * with a non-null mini list.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter.WeitaoAdapter;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.fx.proto.MWeitaoList;

public class WeitaoProvider implements ListDataFormat {

    int lastCount = 1;

    @Override
    public ArrayItemAdapter<?> createAdapter(Context paramContext, ApiResult paramApiResult, int paramInt) {
        lastCount = ((MWeitaoList) paramApiResult.getData()).mini.size();
        return new WeitaoAdapter(paramContext, ((MWeitaoList) paramApiResult.getData()).mini);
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
