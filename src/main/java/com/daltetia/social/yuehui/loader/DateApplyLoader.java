/*
 * Turns an applicant list result into a DateApplyAdapter and reports paging from the size of that
 * list.
 */
package com.daltetia.social.yuehui.loader;

import android.content.Context;

import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.common.proto.SSocialDateApplyList;
import com.daltetia.social.yuehui.adapter.DateApplyAdapter;

public class DateApplyLoader implements ListDataFormat {

    /**
     * Starts at 1 and is overwritten by the size of each loaded list.
     */
    int itemCount = 1;

    @Override
    public ArrayItemAdapter<?> createAdapter(Context context, ApiResult result, int page) {
        itemCount = ((SSocialDateApplyList) result.getData()).apply.size();
        return new DateApplyAdapter(context, ((SSocialDateApplyList) result.getData()).apply);
    }

    @Override
    public boolean hasMore() {
        // True only when the last batch held Integer.MAX_VALUE entries, so in practice no further
        // page is reported.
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
