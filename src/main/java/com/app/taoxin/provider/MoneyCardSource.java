/*
 * Turns a successful MMoneyList into a MoneyAdapter2. Only when page is 1 is the same list object
 * also handed to FrgClJiayoukadetails with code 1001 through FrameworkInit.executor.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter.MoneyAdapter2;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.fx.proto.MMoneyList;

public class MoneyCardSource
	implements ListDataFormat {
	int total = 1;

	@Override
	public ArrayItemAdapter<?> createAdapter(Context c, ApiResult res, int page) {
		// A non-zero code returns null, sends no message and leaves total unchanged.
		if (res.getCode() == 0) {
			MMoneyList list = ((MMoneyList) res.getData());
			total = ((MMoneyList) res.getData()).list.size();
			// the first page also goes to the card details screen
			if (page == 1) {
				FrameworkInit.executor.send("FrgClJiayoukadetails", 1001, list);
			}
			return new MoneyAdapter2(c, list.list);
		}
		return null;
	}

	@Override
	public boolean hasMore() {
		// Ten or more entries on the page reports more.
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
