/*
 * Wraps one page of chat groups from an SShareChatGroupList response in a ShareChatGroupAdapter
 * and keeps the page size for paging.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter.ShareChatGroupAdapter;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.common.proto.SShareChatGroupList;

public class ShareChatGroupProvider implements ListDataFormat {

    int loadedCount = 1;

    @Override
    public ArrayItemAdapter<?> createAdapter(Context context, ApiResult result, int pageIndex) {
        // The size comes from the group field; a page of 9 groups makes hasMore false, while 10 or
        // more make it true.
        loadedCount = ((SShareChatGroupList) result.getData()).group.size();
        return new ShareChatGroupAdapter(context, ((SShareChatGroupList) result.getData()).group);
    }

    @Override
    public boolean hasMore() {
        return loadedCount >= 10;
    }

    @Override
    public String[][] getParams() {
        return null;
    }


    @Override
    public void reset() {

    }

}
