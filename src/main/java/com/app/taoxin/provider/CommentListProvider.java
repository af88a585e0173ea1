/*
 * Wraps a comment page in a CommentAdapter and records its size, so hasMore requests another page
 * only after 10 or more comments. On a non-zero code or null data the adapter gets a null list and
 * lastCount keeps its previous value.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter.CommentAdapter;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.fx.proto.MCommentList;

public class CommentListProvider implements ListDataFormat {

    /**
     * Starts at 1, so hasMore is false before any page arrives.
     */
    int lastCount = 1;

    @Override
    public ArrayItemAdapter<?> createAdapter(Context paramContext, ApiResult paramApiResult, int paramInt) {
        if (paramApiResult.getCode() == 0 && paramApiResult.getData() != null) {
            MCommentList mil = (MCommentList) paramApiResult.getData();
            lastCount = mil.list.size();
            return new CommentAdapter(paramContext, mil.list);
        } else {
            return new CommentAdapter(paramContext, null);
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
