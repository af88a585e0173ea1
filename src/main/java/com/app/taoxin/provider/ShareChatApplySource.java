/*
 * Shows the apply entries of an SShareChatApplyList through a ChatApplyAdapter and reads the
 * result data with no code check.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter.ChatApplyAdapter;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.common.proto.SShareChatApplyList;

public class ShareChatApplySource
	implements ListDataFormat {
	int total = 1;

	@Override
	public ArrayItemAdapter<?> createAdapter(Context c, ApiResult res, int page) {
		total = ((SShareChatApplyList) res.getData()).apply.size();
		return new ChatApplyAdapter(c, ((SShareChatApplyList) res.getData()).apply);
	}

	@Override
	public boolean hasMore() {
		// Reports more only for a page of Integer.MAX_VALUE entries, so one response is treated as
		// the full list.
		return total >= Integer.MAX_VALUE;
	}

	@Override
	public void reset() {
	}

	@Override
	public String[][] getParams() {
		return null;
	}

}
