/*
 * Pages through a topic's replies by offset: the page parameter sent with each request is one plus
 * the number of replies loaded so far. When a response has fewer than ten replies and at least ten
 * replies have been loaded, code 16 goes to the first handler registered as "FraHuiFuTieZiDetail".
 * reset returns the offset to 1.
 */
package com.daltetia.psocial.c;

import android.content.Context;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.util.handler.FormListener;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.common.proto.SReplyList;
import com.daltetia.psocial.adapter.ReplyAdapter;

//获取帖子详情之回复列表
public class ReplyDetailLoader implements ListDataFormat {
	int lastSize;
	int page = 1;
	String topicId;
	public ReplyDetailLoader(String topicId) {
		this.topicId = topicId;
	}
	@Override
	public ArrayItemAdapter<?> createAdapter(Context c, ApiResult ar, int page) {
		lastSize=((SReplyList) ar.getData()).replys.size();
		// 累加已加载条数，作为下次请求的 page 参数
		this.page += lastSize;
		if (lastSize<10 && this.page>10) {
			FormListener listener=FrameworkInit.executor.getHandlers("FraHuiFuTieZiDetail").get(0);
			listener.onMessage(16,null);
		}
		return new ReplyAdapter(c,((SReplyList) ar.getData()).replys,topicId);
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
