/*
 * Builds a NewsAdapter from an MNewsList response and records the page size that drives hasMore.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter.NewsAdapter;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.common.proto.MNewsList;

public class NewsListSource implements ListDataFormat {

    int itemCount = 1;

    @Override
    public ArrayItemAdapter<?> createAdapter(Context context, ApiResult data, int type) {
        // A non-zero code gives null and keeps the previous itemCount.
        if(data.getCode()==0){
            MNewsList mNewsList = (MNewsList)data.getData();
            itemCount = mNewsList.list.size();
            return new NewsAdapter(context, mNewsList.list);
        }
        return null;
    }

    @Override
    public boolean hasMore() {
        // At least 10 rows means another page is requested; 6 rows ends paging.
        return itemCount >= 10;
    }

    @Override
    public String[][] getParams() {
        return null;
    }

    @Override
    public void reset() {

    }
}
