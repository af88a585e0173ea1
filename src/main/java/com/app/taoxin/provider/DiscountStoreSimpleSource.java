/*
 * Builds a DiscountStoreRowAdapter from the stores in a successful MV2DiscountStoreList result and
 * uses the page size to decide whether more pages exist.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter.DiscountStoreRowAdapter;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.common.proto.MV2DiscountStoreList;

/**
 * 套卡详情关联多个商家列表
 */
public class DiscountStoreSimpleSource
	implements ListDataFormat {
	int total = 1;

	@Override
	public ArrayItemAdapter<?> createAdapter(Context c, ApiResult res, int page) {
		// Only code 0 is read. Any other code returns null and leaves total at the last page's
		// size.
		if (res.getCode() == 0) {
			MV2DiscountStoreList list = (MV2DiscountStoreList) res.getData();
			total = list.stores.size();
			return new DiscountStoreRowAdapter(c, list.stores);
		}
		return null;
	}

	@Override
	public boolean hasMore() {
		// Ten or more stores on the page makes this true; 7 stores makes it false.
		return total >= 10;
	}

	@Override
	public String[][] getParams() {
		return null;
	}

	@Override
	public void reset() {
	}

}
