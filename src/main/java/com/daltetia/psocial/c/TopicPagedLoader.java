/*
 * Pages through topic lists by offset: this.page starts at 1, grows by each response's size and is
 * sent as the page parameter. When a response holds fewer than ten topics and at least ten have
 * been loaded, code 16 goes to the channel handler. Each ReplyTopicAdapter receives channel and
 * extra unchanged.
 */
package com.daltetia.psocial.c;

import android.content.Context;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.common.proto.STopicList;
import com.daltetia.psocial.adapter.ReplyTopicAdapter;

public class TopicPagedLoader implements ListDataFormat {
    int lastSize;
    int page = 1;
    private String channel = "";
    private String extra = "";

    public TopicPagedLoader(String channel, String extra) {
        this.channel = channel;
        this.extra = extra;
    }

    @Override
    public ArrayItemAdapter<?> createAdapter(Context c, ApiResult ar, int page) {
        lastSize=((STopicList) ar.getData()).list.size();
        // 累加已加载条数，作为下次请求的 page 参数
        this.page += lastSize;
        // Pages of 10 and 4 move page from 1 to 11 to 15 and send the message; a single first page
        // of 8 reaches 9 and does not.
        if (lastSize<10 && this.page>10) {
            FrameworkInit.executor.send(channel,16,null);
        }
        return new ReplyTopicAdapter(c,((STopicList) ar.getData()).list,channel,extra);
    }
    @Override
    public boolean hasMore() {
        return lastSize >= 10;
    }
    @Override
    public String[][] getParams() {
        return new String[][]{
                {"page", page+""},
        };
    }
    @Override
    public void reset() {
        page = 1;

    }
}
