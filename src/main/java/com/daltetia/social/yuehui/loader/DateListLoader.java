/*
 * Turns a date list result into a DateItemAdapter, and reports that more pages exist when a batch
 * is full.
 */
package com.daltetia.social.yuehui.loader;

import android.content.Context;

import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.common.proto.SSocialDateList;
import com.daltetia.social.yuehui.adapter.DateItemAdapter;

public class DateListLoader implements ListDataFormat {

    int itemCount = 1;

    @Override
    public ArrayItemAdapter<?> createAdapter(Context context, ApiResult result,
                                             int page) {
        // The size recorded here decides hasMore after the adapter is built.
        itemCount = ((SSocialDateList) result.getData()).date.size();
        return new DateItemAdapter(context,
                ((SSocialDateList) result.getData()).date);
    }

    @Override
    public boolean hasMore() {
        // A batch of 10 or more means another page may exist, while a batch of 7 ends paging.
        // Before any load, itemCount is 1, so hasMore is false.
        return itemCount >= 10;
    }

    @Override
    public String[][] getParams() {
        // 追加参数
        return null;
    }

    @Override
    public void reset() {

    }

}
