/*
 * Lists one store's comments from an MGetStoreCommentList through StoreCommentAdapter and passes
 * the store id given at construction.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter.StoreCommentAdapter;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.fx.proto.MGetStoreCommentList;

/**
 * 商铺评价页面
 */
public class StoreCommentSource
	implements ListDataFormat {
	int total = 1;
	String storeId = "";

	public StoreCommentSource(String storeId) {
		this.storeId = storeId;
	}

	@Override
	public ArrayItemAdapter<?> createAdapter(Context c, ApiResult res, int page) {
		if (res.getCode() == 0 && res.getData() != null) {
			MGetStoreCommentList list = (MGetStoreCommentList) res.getData();
			total = list.list.size();
			return new StoreCommentAdapter(c, storeId, list.list);
		}
		// On a failed code or null data the adapter gets an empty store id and a null list, and
		// total keeps its last value.
		return new StoreCommentAdapter(c, "", null);
	}

	@Override
	public boolean hasMore() {
		// Ten or more comments on the page reports more.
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
