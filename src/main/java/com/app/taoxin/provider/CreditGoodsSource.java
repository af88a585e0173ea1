/*
 * Turns each MCreditGoodsList result page into a CreditGoodsAdapter2 and keeps that page's size so
 * hasMore can decide whether another page follows.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter.CreditGoodsAdapter2;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.fx.proto.MCreditGoodsList;

public class CreditGoodsSource
	implements ListDataFormat {
	/**
	 * Size of the last page read. Starting at 1 makes hasMore false before any page arrives.
	 */
	int total = 1;

	@Override
	public ArrayItemAdapter<?> createAdapter(Context c, ApiResult res, int page) {
		// Expects the result data to be an MCreditGoodsList whatever the result code.
		total = ((MCreditGoodsList) res.getData()).list.size();
		return new CreditGoodsAdapter2(c, ((MCreditGoodsList) res.getData()).list);
	}

	@Override
	public boolean hasMore() {
		// A page of 10 or more items reports more; 9 items ends the list.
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
