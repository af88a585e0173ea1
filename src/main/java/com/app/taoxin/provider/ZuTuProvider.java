/*
 * Wraps a ZuTu page in a ZuTuAdapter and records its size for hasMore, which reports more once a
 * page holds 10 or more. On a non-zero code or null data the adapter gets a null list and
 * lastCount stays at its previous value.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter.ZuTuAdapter;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.fx.proto.MZuTuList;

public class ZuTuProvider implements ListDataFormat {

    /**
     * Starts at 1, below 10, so hasMore is false before any page.
     */
    int lastCount = 1;

    @Override
    public ArrayItemAdapter<?> createAdapter(Context paramContext, ApiResult paramApiResult, int paramInt) {
        if (paramApiResult.getCode() == 0 && paramApiResult.getData() != null) {
            MZuTuList mil = (MZuTuList) paramApiResult.getData();
            lastCount = mil.list.size();
            return new ZuTuAdapter(paramContext, mil.list);
        } else {
            return new ZuTuAdapter(paramContext, null);
        }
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
