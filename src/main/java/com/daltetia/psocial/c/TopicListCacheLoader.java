/*
 * Wraps each STopicList response in a TopicListAdapter with an empty title. Only on the first
 * response after construction or reset does it send code 501, with no payload, to the handler
 * registered under cacheKey.
 */
package com.daltetia.psocial.c;

import android.content.Context;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.common.proto.STopicList;
import com.daltetia.psocial.adapter.TopicListAdapter;

public class TopicListCacheLoader implements ListDataFormat {
    public String cacheKey;
    int lastSize = 1;
    /**
     * Cleared after the first response and set again by reset, so after a refresh the next
     * response sends the notification again.
     */
    boolean firstLoad = true;

    public TopicListCacheLoader(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    @Override
    public ArrayItemAdapter<?> createAdapter(Context c, ApiResult ar, int page) {
        lastSize=((STopicList) ar.getData()).list.size();
        // 只在首次加载后通知一次
        if (firstLoad) {
            FrameworkInit.executor.send(cacheKey, 501, null);
            firstLoad=false;
        }
        return new TopicListAdapter(c,((STopicList) ar.getData()).list,cacheKey,"");
    }

    @Override
    public boolean hasMore() {
        return lastSize >= 10;
    }
    @Override
    public String[][] getParams() {
        return null;
    }

    @Override
    public void reset() {
        firstLoad = true;
    }
}
