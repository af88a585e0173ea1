/*
 * Turns a date list result into a DateSimpleAdapter and records the batch size for hasMore.
 */
package com.daltetia.social.yuehui.loader;

import android.content.Context;

import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.common.proto.SSocialDateList;
import com.daltetia.social.yuehui.adapter.DateSimpleAdapter;

public class DateListAllLoader implements ListDataFormat {

    int itemCount = 1;

    @Override
    public ArrayItemAdapter<?> createAdapter(Context context, ApiResult result, int page) {
        // The result data must be an SSocialDateList; any other type throws ClassCastException.
        itemCount = ((SSocialDateList) result.getData()).date.size();
        return new DateSimpleAdapter(context, ((SSocialDateList) result.getData()).date);
    }

    @Override
    public boolean hasMore() {
        // True only when the last batch held Integer.MAX_VALUE entries, so each load reports no
        // further page.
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
