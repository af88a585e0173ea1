/*
 * Lays out an MMiniGoodsList two goods per row. Each even index starts a MiniGoodsBundle that
 * holds that item and the next one, and the bundles go to a WidgetAdapter.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter.WidgetAdapter;
import com.app.taoxin.view.MiniGoodsBundle;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.fx.proto.MMiniGoodsList;

import java.util.ArrayList;
import java.util.List;

public class MiniGoodsPairSource
	implements ListDataFormat {
	int total = 1;

	public MiniGoodsPairSource() {
	}

	@Override
	public ArrayItemAdapter<?> createAdapter(Context c, ApiResult res, int page) {
		// total counts goods, not rows. So hasMore sees 10 goods even though they fill only 5
		// rows.
		total = ((MMiniGoodsList) res.getData()).list.size();
		List<MiniGoodsBundle> items = new ArrayList<MiniGoodsBundle>();
		// two goods per row
		for (int i = 0; i < ((MMiniGoodsList) res.getData()).list.size(); i++) {
			if (i % 2 == 0) {
					MiniGoodsBundle bundle =  new MiniGoodsBundle();
					bundle.setFirst(((MMiniGoodsList) res.getData()).list.get(i));
					// With an odd count the last bundle has no second item: 5 goods give rows
					// (0,1), (2,3) and (4).
					if(((MMiniGoodsList) res.getData()).list.size() > i+1){
						bundle.setSecond(((MMiniGoodsList) res.getData()).list.get(i + 1));
					}
					items.add(bundle);
			}
		}
		return new WidgetAdapter(c, items);
	}

	@Override
	public boolean hasMore() {
		// A page of 10 or more goods reports more.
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
