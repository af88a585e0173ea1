/*
 * Broadcasts the MMoneyList money field, then builds a MoneyAdapter from the list. The broadcast
 * uses action SHOUYI with the extra "what".
 */
package com.app.taoxin.provider;

import android.content.Context;
import android.content.Intent;

import com.app.taoxin.adapter.MoneyAdapter;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.fx.proto.MMoneyList;

public class MoneyIncomeSource
	implements ListDataFormat {
	int total = 1;

	@Override
	public ArrayItemAdapter<?> createAdapter(Context c, ApiResult res, int page) {
		// The broadcast is sent for every result, before the list is read. Receivers therefore get
		// the money value once per page loaded, and the result code is never checked.
		Intent intent=new Intent();   
		intent. setAction("SHOUYI");   
		intent.putExtra("what", ((MMoneyList) res.getData()).money);
		c.sendBroadcast(intent); 
		total = ((MMoneyList) res.getData()).list.size();
		return new MoneyAdapter(c, ((MMoneyList) res.getData()).list);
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
