/*
 * Feeds the log list of a credit-log result into a CreditLogAdapter and keeps its size for
 * hasMore, which wants at least 10 entries for another page. The code is not checked, so data must
 * be an MCreditLogList with a non-null log.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter.CreditLogAdapter;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.common.proto.MCreditLogList;

public class CreditLogProvider implements ListDataFormat {

    int lastCount = 1;

    @Override
    public ArrayItemAdapter<?> createAdapter(Context paramContext, ApiResult paramApiResult, int paramInt) {
        lastCount = ((MCreditLogList) paramApiResult.getData()).log.size();

        return new CreditLogAdapter(paramContext, ((MCreditLogList) paramApiResult.getData()).log);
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
