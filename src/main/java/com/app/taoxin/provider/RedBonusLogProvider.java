/*
 * Wraps a red-bonus log list in a RedBonusLogAdapter, or gives the adapter a null list on a
 * non-zero code or null data. Paging is effectively off, since hasMore requires a page of
 * Integer.MAX_VALUE entries, which no realistic response reaches.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter.RedBonusLogAdapter;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.fx.proto.MRedBonusLogList;

public class RedBonusLogProvider implements ListDataFormat {

    /**
     * Set only on success, and read only by hasMore.
     */
    int lastCount = 1;

    @Override
    public ArrayItemAdapter<?> createAdapter(Context paramContext, ApiResult paramApiResult, int paramInt) {
        if (paramApiResult.getCode() == 0 && paramApiResult.getData() != null) {
            MRedBonusLogList mil = (MRedBonusLogList) paramApiResult.getData();
            lastCount = mil.list.size();
            return new RedBonusLogAdapter(paramContext, mil.list);
        } else {
            return new RedBonusLogAdapter(paramContext, null);
        }
    }

    @Override
    public boolean hasMore() {
        return lastCount >= Integer.MAX_VALUE;
    }

    @Override
    public String[][] getParams() {
        return null;
    }

    @Override
    public void reset() {

    }
}
