/*
 * Turns a reply list result into a DateReplyAdapter, passing along the target id given at
 * construction.
 */
package com.daltetia.social.yuehui.loader;

import android.content.Context;

import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.common.proto.SSocialDateReplyList;
import com.daltetia.social.yuehui.adapter.DateReplyAdapter;

public class DateReplyLoader implements ListDataFormat {

    int itemCount = 1;
    /**
     * Fixed at construction and handed to every adapter this loader creates.
     */
    String targetId;

    public DateReplyLoader(String targetId) {
        this.targetId = targetId;
    }

    @Override
    public ArrayItemAdapter<?> createAdapter(Context context, ApiResult result, int page) {
        // The result data must be an SSocialDateReplyList.
        itemCount = ((SSocialDateReplyList) result.getData()).reply.size();
        return new DateReplyAdapter(context, ((SSocialDateReplyList) result.getData()).reply, targetId);
    }

    @Override
    public boolean hasMore() {
        // True only when the last batch held Integer.MAX_VALUE replies, so paging reports nothing
        // further after each load.
        return itemCount >= Integer.MAX_VALUE;
    }

    @Override
    public String[][] getParams() {
        return null;
    }

    @Override
    public void reset() {

    }
}
