/*
 * Shows an SForumNotifyList as a NotifyListAdapter and sends code 8 to "FraPengYouQuan" on each
 * response.
 */
package com.daltetia.psocial.c;

import android.content.Context;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.common.proto.SForumNotifyList;
import com.daltetia.psocial.adapter.NotifyListAdapter;

public class NotifyFeedLoader implements ListDataFormat {
	int lastSize = 1;
	@Override
	public ArrayItemAdapter<?> createAdapter(Context c, ApiResult ar, int page) {
		lastSize=((SForumNotifyList) ar.getData()).list.size();
		FrameworkInit.executor.send("FraPengYouQuan",8,null);
		return new NotifyListAdapter(c,((SForumNotifyList) ar.getData()).list);
	}
	@Override
	public boolean hasMore() {
		// The threshold here is 100, not 10: a response of 99 notifications makes hasMore false,
		// and one of 100 makes it true.
		return lastSize >= 100;
	}
	@Override
	public String[][] getParams() {
		return null;
	}
	@Override
	public void reset() {

	}
}
