/*
 * Builds the invite-income log list for a paged list widget. On a load marked with type 1, it also
 * pushes the returned amount to the FrgClYaoqingdetails receiver with message code 1001.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter.InviteIncomeLogAdapter;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.fx.proto.MInviteIncomeLogList;

public class InviteIncomeDetailSource implements ListDataFormat {

    int itemCount = 1;

    @Override
    public ArrayItemAdapter<?> createAdapter(Context context, ApiResult apiResult, int type) {
        // A non-zero code returns null and leaves itemCount as the previous load set it.
        if (apiResult.getCode() == 0) {
            MInviteIncomeLogList mInviteIncomeLogList = (MInviteIncomeLogList) apiResult.getData();
            itemCount = mInviteIncomeLogList.list.size();
            // The amount is forwarded only when type is 1 and the amount is neither null nor an
            // empty string; other loads send nothing.
            if (type == 1 && mInviteIncomeLogList.amount != null && !mInviteIncomeLogList.amount.equals("")) {
                FrameworkInit.executor.send("FrgClYaoqingdetails", 1001, mInviteIncomeLogList.amount);
            }
            return new InviteIncomeLogAdapter(context, mInviteIncomeLogList.list);
        }
        return null;
    }

    @Override
    public boolean hasMore() {
        // Paging continues while a page holds at least 10 rows. For example, 12 rows gives true
        // and 3 rows gives false.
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
