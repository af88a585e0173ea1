/*
 * Wraps a user red-packet page in a UserRedPacketAdapter and records its size, so hasMore requests
 * another page only after 10 or more. A non-zero code or null data gives the adapter a null list
 * and keeps the previous lastCount.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter.UserRedPacketAdapter;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.fx.proto.MUserRedPacketList;

public class UserRedPacketProvider implements ListDataFormat {

    /**
     * Starts at 1, so hasMore is false until a page arrives.
     */
    int lastCount = 1;

    @Override
    public ArrayItemAdapter<?> createAdapter(Context paramContext, ApiResult paramApiResult, int paramInt) {
        if (paramApiResult.getCode() == 0 && paramApiResult.getData() != null) {
            MUserRedPacketList mil = (MUserRedPacketList) paramApiResult.getData();
            lastCount = mil.list.size();
            return new UserRedPacketAdapter(paramContext, mil.list);
        } else {
            return new UserRedPacketAdapter(paramContext, null);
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
