/*
 * Wraps the MMarketComment list of a market-comment result in a MarketCommentAdapter and records
 * its size for hasMore. A non-zero code or null data gives the adapter a null list and leaves
 * lastCount unchanged, so hasMore then repeats the previous page's answer.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter.MarketCommentAdapter;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.common.proto.MMarketCommentList;

public class MarketCommentProvider implements ListDataFormat {

    int lastCount = 1;

    @Override
    public ArrayItemAdapter<?> createAdapter(Context paramContext, ApiResult paramApiResult, int paramInt) {
        if (paramApiResult.getCode() == 0 && paramApiResult.getData() != null) {
            MMarketCommentList mil = (MMarketCommentList) paramApiResult.getData();
            lastCount = mil.MMarketComment.size();
            return new MarketCommentAdapter(paramContext, mil.MMarketComment);
        } else {
            return new MarketCommentAdapter(paramContext, null);
        }
    }

    @Override
    public boolean hasMore() {
        // Ten or more comments on the last successful page means another page.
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
