/*
 * Shows an MStoreList through a StoreListAdapter. It reads the result data without a code check
 * and keeps the page size for hasMore.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter.StoreListAdapter;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.fx.proto.MStoreList;

public class StoreListSource
	implements ListDataFormat {
	int total = 1;

	@Override
	public ArrayItemAdapter<?> createAdapter(Context c, ApiResult res, int page) {
		total = ((MStoreList) res.getData()).list.size();
		return new StoreListAdapter(c, ((MStoreList) res.getData()).list);
	}

	@Override
	public boolean hasMore() {
		// Ten or more stores on the last page reports more; fewer ends paging.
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
