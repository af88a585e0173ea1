/*
 * Lists store trends from a successful MStoreTrendsList through TrendsAdapter. The page size
 * drives hasMore.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter.TrendsAdapter;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.fx.proto.MStoreTrendsList;

public class StoreTrendsSource
	implements ListDataFormat {
	int total = 1;

	@Override
	public ArrayItemAdapter<?> createAdapter(Context c, ApiResult res, int page) {
		if (res.getCode() == 0 && res.getData() != null) {
			MStoreTrendsList list = (MStoreTrendsList) res.getData();
			total = list.list.size();
			return new TrendsAdapter(c, list.list);
		}
		// A failed code or null data gives an adapter over a null list, and total is unchanged.
		return new TrendsAdapter(c, null);
	}

	@Override
	public boolean hasMore() {
		// Ten or more trends on the page reports more; 6 ends paging.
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
