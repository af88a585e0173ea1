/*
 * Uses the same offset scheme for friend-circle replies: this.page starts at 1, grows by each
 * response's reply count and is sent as the page parameter. A response of fewer than ten replies,
 * once at least five replies have been loaded, sends code 16 to the first "FraHuiFuPengYouQuan"
 * handler.
 */
package com.daltetia.psocial.c;

import android.content.Context;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.util.handler.FormListener;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.common.proto.SReplyList;
import com.daltetia.psocial.adapter.FriendCircleReplyAdapter;

//获取朋友们动态之回复列表
public class ReplyListLoader implements ListDataFormat {
	int lastSize;
	int page = 1;
	@Override
	public ArrayItemAdapter<?> createAdapter(Context c, ApiResult ar, int page) {
		lastSize=((SReplyList) ar.getData()).replys.size();
		// 累加已加载条数，作为下次请求的 page 参数
		this.page += lastSize;
		// A first page of 4 leaves page at 5 and sends nothing; a first page of 5 makes it 6 and
		// sends the message.
		if (lastSize<10 && this.page>5) {
			FormListener listener=FrameworkInit.executor.getHandlers("FraHuiFuPengYouQuan").get(0);
			listener.onMessage(16,null);
		}
		return new FriendCircleReplyAdapter(c,((SReplyList) ar.getData()).replys);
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
