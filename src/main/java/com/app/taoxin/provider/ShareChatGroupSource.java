/*
 * Shows the groups of an SShareChatGroupList through a ChatGroupAdapter. The adapter also receives
 * the keyword given at construction.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter.ChatGroupAdapter;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.common.proto.SShareChatGroupList;

public class ShareChatGroupSource
	implements ListDataFormat {
	int total = 1;
	/**
	 * Stays null when the no-argument constructor is used, and that null is what the adapter gets.
	 */
	String keyword;

	@Override
	public ArrayItemAdapter<?> createAdapter(Context c, ApiResult res, int page) {
		total = ((SShareChatGroupList) res.getData()).group.size();
		return new ChatGroupAdapter(c, ((SShareChatGroupList) res.getData()).group, keyword);
	}

	public ShareChatGroupSource() {
	}

	public ShareChatGroupSource(String keyword) {
		this.keyword = keyword;
	}

	@Override
	public boolean hasMore() {
		// Ten or more groups on the page reports more.
		return total >= 10;
	}

	@Override
	public void reset() {
	}

	@Override
	public String[][] getParams() {
		return null;
	}

}
