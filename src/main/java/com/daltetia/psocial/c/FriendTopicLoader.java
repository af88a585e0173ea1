/*
 * Loads friend-circle topic pages keyed by time: the createTime of each response's last topic
 * becomes the begin parameter of the next request, and its total goes to the DialogCallback. The
 * first response after construction or reset also sends code 18 to "FraPengYouQuan". reset clears
 * beginTime and re-arms that one-time message.
 */
package com.daltetia.psocial.c;

import android.content.Context;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.common.proto.STopicList;
import com.daltetia.psocial.adapter.FriendCircleAdapter;
import com.daltetia.psocial.view.DialogCallback;

//朋友圈动态列表
public class FriendTopicLoader implements ListDataFormat {
	int lastSize;
	String beginTime = "";
	String friendGroup = "";
	boolean firstLoad = true;
	DialogCallback totalListener;
	public FriendTopicLoader(String friendGroup, DialogCallback totalListener) {
		this.friendGroup = friendGroup;
		this.totalListener = totalListener;
	}
	@Override
	public ArrayItemAdapter<?> createAdapter(Context c, ApiResult ar, int page) {
		lastSize=((STopicList) ar.getData()).list.size();
		// 以最后一条的创建时间作为下次请求的起点
		if (lastSize > 0) {
			// An empty page leaves beginTime unchanged, so the next request repeats the same
			// starting point.
			beginTime = ((STopicList) ar.getData()).list.get(lastSize -1).createTime;
		}
		// Called on every response, not only the first.
		totalListener.onCallback(((STopicList) ar.getData()).total);
		if (firstLoad) {
			FrameworkInit.executor.send("FraPengYouQuan",18,null);
			firstLoad = false;
		}
		return new FriendCircleAdapter(c,((STopicList) ar.getData()).list, friendGroup);
	}
	@Override
	public boolean hasMore() {
		return lastSize >= 10;
	}
	@Override
	public String[][] getParams() {
		return new String[][]{
			{"begin", beginTime},
		};
	}
	@Override
	public void reset() {
		beginTime = "";
		firstLoad = true;
	}
}
