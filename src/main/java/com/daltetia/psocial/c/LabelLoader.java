/*
 * Wraps an SLabel response in a TopicListAdapter that carries the label's title and the cache key.
 * On every response it also sends the whole SLabel object to the handler registered under
 * cacheKey, with code 501.
 */
package com.daltetia.psocial.c;

import android.content.Context;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.common.proto.SLabel;
import com.daltetia.psocial.adapter.TopicListAdapter;

public class LabelLoader implements ListDataFormat {
	public String cacheKey;
	/**
	 * Holds the size of the latest list; hasMore is true only when it is ten or more.
	 */
	int lastSize = 1;
	public LabelLoader(String cacheKey) {
		this.cacheKey = cacheKey;
	}
	@Override
	public ArrayItemAdapter<?> createAdapter(Context c, ApiResult ar, int page) {
		lastSize=((SLabel) ar.getData()).list.size();
		FrameworkInit.executor.send(cacheKey, 501, ar.getData());
		return new TopicListAdapter(c,((SLabel) ar.getData()).list,cacheKey,((SLabel) ar.getData()).title);
		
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
