/*
 * Lists the entries of a successful MUnionCouponStoreDetailList through UnionCouponStoreAdapter.
 * The page size drives hasMore.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter.UnionCouponStoreAdapter;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.common.proto.MUnionCouponStoreDetailList;

public class UnionCouponStoreDetailSource
	implements ListDataFormat {
	int total = 1;

	@Override
	public ArrayItemAdapter<?> createAdapter(Context c, ApiResult res, int page) {
		// Only code 0 is read. Any other code returns null and leaves total at the last page's
		// size.
		if (res.getCode() == 0) {
			MUnionCouponStoreDetailList list = (MUnionCouponStoreDetailList) res.getData();
			total = list.list.size();
			return new UnionCouponStoreAdapter(c, list.list);
		}
		return null;
	}

	@Override
	public boolean hasMore() {
		// Ten or more stores on the page reports more; fewer ends paging.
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
