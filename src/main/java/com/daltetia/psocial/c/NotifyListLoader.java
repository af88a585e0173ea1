/*
 * Wraps an SForumNotifyList in a NotifyAdapter that receives the type fixed at construction, and
 * sends code 501 to "FrgTieZiList" on every response.
 */
package com.daltetia.psocial.c;

import android.content.Context;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.common.proto.SForumNotifyList;
import com.daltetia.psocial.adapter.NotifyAdapter;

public class NotifyListLoader implements ListDataFormat {
	int lastSize = 1;
	/**
	 * Passed unchanged to every adapter this loader creates.
	 */
	int type = 0;
	public NotifyListLoader(int type) {
		this.type = type;
	}
	@Override
	public ArrayItemAdapter<?> createAdapter(Context c, ApiResult ar, int page) {
		// Sent before the list is read, so the message goes out on each response whatever it
		// contains.
		FrameworkInit.executor.send("FrgTieZiList",501,null);
		lastSize=((SForumNotifyList) ar.getData()).list.size();
		return new NotifyAdapter(c,((SForumNotifyList) ar.getData()).list,type);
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

	}
}
