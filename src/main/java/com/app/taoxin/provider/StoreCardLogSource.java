/*
 * Shows a successful MStoreCardLogList through a CardLogAdapter2 and passes on the ratio given at
 * construction.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter.CardLogAdapter2;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.fx.proto.MStoreCardLogList;

/**
 * 优惠卡使用记录【消费记录】
 */
public class StoreCardLogSource
	implements ListDataFormat {
	int total = 1;
	/**
	 * Set only by the constructor, so the default of 1.0 is always replaced.
	 */
	double ratio = 1.0;

	public StoreCardLogSource(double ratio) {
		this.ratio = ratio;
	}

	@Override
	public ArrayItemAdapter<?> createAdapter(Context c, ApiResult res, int page) {
		if (res.getCode() == 0 && res.getData() != null) {
			MStoreCardLogList list = (MStoreCardLogList) res.getData();
			total = list.list.size();
			return new CardLogAdapter2(c, list.list, ratio);
		}
		// This uses the two-argument constructor, so no ratio is passed when the code fails or the
		// data is null.
		return new CardLogAdapter2(c, null);
	}

	@Override
	public boolean hasMore() {
		// Only Integer.MAX_VALUE entries would report more, so in practice one response is the
		// whole log.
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
