/*
 * Shows a successful MMiniGoodsList in a MiniGoodsGridAdapter. A failed code or null data gives
 * the same adapter class with a null list.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter.MiniGoodsGridAdapter;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.fx.proto.MMiniGoodsList;

public class MiniGoodsSource
	implements ListDataFormat {
	int total = 1;

	public MiniGoodsSource() {
	}

	@Override
	public ArrayItemAdapter<?> createAdapter(Context c, ApiResult res, int page) {
		if (res.getCode() == 0 && res.getData() != null) {
			MMiniGoodsList list = (MMiniGoodsList) res.getData();
			total = list.list.size();
			return new MiniGoodsGridAdapter(c, list.list);
		}
		// total keeps its last value on this path.
		return new MiniGoodsGridAdapter(c, null);
	}

	@Override
	public boolean hasMore() {
		// Only a page of Integer.MAX_VALUE items would report more, so in practice one response is
		// the whole grid.
		return total >= Integer.MAX_VALUE;
	}

	@Override
	public void reset() {
	}

	@Override
	public String[][] getParams() {
		return null;
	}

}
