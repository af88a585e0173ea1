/*
 * Turns a goods-comment response into a GoodsCommentAdapter. It also records the page size, which
 * hasMore uses to tell the list widget whether to ask for another page.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter.GoodsCommentAdapter;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.common.proto.MGoodsCommentList;

public class GoodsCommentListSource implements ListDataFormat {


    @Override
    public ArrayItemAdapter<?> createAdapter(Context context, ApiResult data, int type) {
        // The payload is cast without checking the result code, so the result must carry an
        // MGoodsCommentList with a list.
        itemCount = ((MGoodsCommentList) data.getData()).list.size();
        return new GoodsCommentAdapter(context, ((MGoodsCommentList) data.getData()).list);
    }

    @Override
    public void reset() {
    }

    int itemCount = 1;

    @Override
    public boolean hasMore() {
        // A page of 10 or more rows keeps paging; a page of 7 gives false.
        return itemCount >= 10;
    }

    @Override
    public String[][] getParams() {
        return null;
    }
}
