/*
 * Wraps each MNews of a successful MNewsList in a NewsAdapter and shows the collected rows through
 * an ItemListAdapter. The items list is shared between calls: createAdapter only appends to it,
 * hasMore empties it, and reset appends the constructor's footer. What an adapter shows therefore
 * depends on the order of these three calls.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter2.NewsAdapter;
import com.mdx.framework.adapter.AdapterItem;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.adapter.ItemListAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.common.proto.MNews;
import com.daltetia.common.proto.MNewsList;

import java.util.ArrayList;
import java.util.List;

public class NewsSource implements ListDataFormat {
	int total = 1;

	public NewsSource(AdapterItem<?> item) {
		this.footer = item;
	}

	/**
	 * Passed by reference to each ItemListAdapter and then changed by later calls.
	 */
	List<AdapterItem<?>> items = new ArrayList<AdapterItem<?>>();
	AdapterItem<?> footer;

	@Override
	public ArrayItemAdapter<?> createAdapter(Context context, ApiResult result, int page) {
		if (result.getCode() == 0 && result.getData() != null) {
			MNewsList list = (MNewsList) result.getData();
			total = list.list.size();
			for (MNews item : list.list) {
				NewsAdapter adapter = new NewsAdapter();
				adapter.setData(item);
				items.add(adapter);
			}
			return new ItemListAdapter(context, items);
		}
		// A failed code or null data returns an adapter over a null list and leaves items as it
		// was.
		return new ItemListAdapter(context, null);
	}

	@Override
	public boolean hasMore() {
		// Clearing here is the only place earlier rows are dropped before the next page is
		// appended.
		items.clear();
		return total >= 10;
	}

	@Override
	public void reset() { 
		// The footer lands ahead of any news rows added by the next createAdapter.
		items.add(footer);
	}

	@Override
	public String[][] getParams() {
		return null;
	}

}
