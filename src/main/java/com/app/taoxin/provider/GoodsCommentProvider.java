/*
 * Hands the list of a goods-comment result to a GoodsCommentAdapter2 and stores its size, so
 * hasMore asks for more only after a page of 10 or more. The result code is not checked, so data
 * must be an MGoodsCommentList with a non-null list.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter.GoodsCommentAdapter2;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.common.proto.MGoodsCommentList;

public class GoodsCommentProvider implements ListDataFormat {

    int lastCount = 1;

    @Override
    public ArrayItemAdapter<?> createAdapter(Context paramContext, ApiResult paramApiResult, int paramInt) {
        lastCount = ((MGoodsCommentList) paramApiResult.getData()).list.size();
        return new GoodsCommentAdapter2(paramContext, ((MGoodsCommentList) paramApiResult.getData()).list);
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
