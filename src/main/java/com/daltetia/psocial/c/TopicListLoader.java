/*
 * Wraps an STopicList response in a PersonalCenterAdapter and keeps only the latest page size,
 * which hasMore compares against ten.
 */
package com.daltetia.psocial.c;

import android.content.Context;

import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.common.proto.STopicList;
import com.daltetia.psocial.adapter.PersonalCenterAdapter;

public class TopicListLoader implements ListDataFormat {
	/**
	 * Starts at 0, so hasMore is false until a response with ten or more topics arrives; reset
	 * does not change it.
	 */
	int lastSize=0;
	@Override
	public ArrayItemAdapter<?> createAdapter(Context c, ApiResult ar, int page) {
		lastSize=((STopicList) ar.getData()).list.size();
		return new PersonalCenterAdapter(c,((STopicList) ar.getData()).list);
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
