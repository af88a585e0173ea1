/*
 * Lists the direct orders of a successful MStoreDirectOrderList through DirectOrderAdapter2. The
 * page size drives hasMore.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter.DirectOrderAdapter2;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.common.proto.MStoreDirectOrderList;

public class StoreDirectOrderSource
	implements ListDataFormat {
	int total = 1;

	@Override
	public ArrayItemAdapter<?> createAdapter(Context c, ApiResult res, int page) {
		if (res.getCode() == 0 && res.getData() != null) {
			MStoreDirectOrderList list = (MStoreDirectOrderList) res.getData();
			total = list.list.size();
			return new DirectOrderAdapter2(c, list.list);
		}
		// A failed code or null data gives an adapter over a null list and leaves total at its
		// last value.
		return new DirectOrderAdapter2(c, null);
	}

	@Override
	public boolean hasMore() {
		// 12 orders on the page report more; 3 do not.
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
