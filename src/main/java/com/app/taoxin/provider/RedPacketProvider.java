/*
 * Wraps a red-packet page in a RedPacketAdapter along with the type given at construction, and
 * keeps the page size for hasMore. On a non-zero code or null data the adapter gets a null list
 * and no type, and lastCount keeps its earlier value.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter.RedPacketAdapter;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.fx.proto.MRedPacketList;

public class RedPacketProvider implements ListDataFormat {

    int lastCount = 1;
    /**
     * Passed only to the success-path adapter.
     */
    int type = 0;

    public RedPacketProvider(int type) {
        this.type = type;
    }

    @Override
    public ArrayItemAdapter<?> createAdapter(Context paramContext, ApiResult paramApiResult, int paramInt) {
        if (paramApiResult.getCode() == 0 && paramApiResult.getData() != null) {
            MRedPacketList mil = (MRedPacketList) paramApiResult.getData();
            lastCount = mil.list.size();
            return new RedPacketAdapter(paramContext, mil.list, type);
        } else {
            return new RedPacketAdapter(paramContext, null);
        }
    }

    @Override
    public boolean hasMore() {
        // For example, 12 packets give true and 3 give false.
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
