/*
 * Turns an SForumCategoryList response into a ForumCategoryAdapter and reports more pages while
 * the last response held at least ten categories.
 */
package com.daltetia.psocial.c;

import android.content.Context;

import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.common.proto.SForumCategoryList;
import com.daltetia.psocial.adapter.ForumCategoryAdapter;

//分类论坛
public class ForumCategoryLoader implements ListDataFormat {
	/**
	 * Starts at 1, so hasMore is false until a response arrives; after that a response of 10 gives
	 * true and one of 9 gives false.
	 */
	int lastSize = 1;
	@Override
	public ArrayItemAdapter<?> createAdapter(Context c, ApiResult ar, int page) {
		lastSize=((SForumCategoryList) ar.getData()).list.size();
		return new ForumCategoryAdapter(c,((SForumCategoryList) ar.getData()).list);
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
