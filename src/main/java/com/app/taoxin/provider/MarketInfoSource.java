/*
 * Lists market info from a successful MMarketInfoList through MarketAdapter. The page size drives
 * hasMore.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter.MarketAdapter;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.common.proto.MMarketInfoList;

public class MarketInfoSource
	implements ListDataFormat {
	int total = 1;

	@Override
	public ArrayItemAdapter<?> createAdapter(Context c, ApiResult res, int page) {
		// A failed code or null data yields a MarketAdapter over a null list and leaves total
		// unchanged.
		if (res.getCode() == 0 && res.getData() != null) {
			MMarketInfoList list = (MMarketInfoList) res.getData();
			total = list.marketInfo.size();
			return new MarketAdapter(c, list.marketInfo);
		}
		return new MarketAdapter(c, null);
	}

	@Override
	public boolean hasMore() {
		// Ten or more entries on the page reports more; fewer ends paging.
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
