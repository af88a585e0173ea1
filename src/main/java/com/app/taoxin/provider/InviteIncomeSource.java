/*
 * Wraps invite-income log rows in an InviteIncomeLogRowAdapter for a paged list, keeping each
 * page's row count for hasMore.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter.InviteIncomeLogRowAdapter;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.fx.proto.MInviteIncomeLogList;

public class InviteIncomeSource implements ListDataFormat {

    int itemCount = 1;

    @Override
    public ArrayItemAdapter<?> createAdapter(Context context, ApiResult apiResult, int type) {
        // Only code 0 is read; otherwise null is returned and itemCount keeps its earlier value.
        if (apiResult.getCode() == 0) {
            MInviteIncomeLogList mInviteIncomeLogList = (MInviteIncomeLogList) apiResult.getData();
            itemCount = mInviteIncomeLogList.list.size();
            return new InviteIncomeLogRowAdapter(context, mInviteIncomeLogList.list);
        }
        return null;
    }

    @Override
    public boolean hasMore() {
        // A full page of 10 or more rows asks for more. The starting value of 1 reports false
        // before any load.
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
