/*
 * Shows a goods or store search result as one ItemListAdapter. Each MGoodsMini or MStore becomes a
 * GoodsOrStoreAdapter row, and the keyword item is appended last. The type given at construction
 * picks which result class is read. The shared items list is cleared on each successful result
 * before it is refilled.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter.StringRowAdapter2;
import com.app.taoxin.adapter2.GoodsOrStoreAdapter;
import com.app.taoxin.adapter2.StringItemAdapter;
import com.mdx.framework.adapter.AdapterItem;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.adapter.ItemListAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.fx.proto.MGoodsMini;
import com.daltetia.fx.proto.MGoodsMiniList;
import com.daltetia.fx.proto.MStore;
import com.daltetia.fx.proto.MStoreList;

import java.util.ArrayList;
import java.util.List;

public class GoodsStoreSource
	implements ListDataFormat {
	int total = 1;
	/**
	 * A value of 1 reads an MGoodsMiniList and 2 reads an MStoreList. Any other value adds no
	 * rows, which leaves only the keyword item.
	 */
	private int type = 3; // 1: goods, 2: stores
	private String keyword = "";
	/**
	 * Built once in the constructor, so the same keyword item ends every list.
	 */
	private StringItemAdapter filter;
	private List<AdapterItem<?>> items = new ArrayList<AdapterItem<?>>();

	public GoodsStoreSource(int type, String keyword) {
		this.type = type;
		this.keyword = keyword;
		filter = new StringItemAdapter(this.keyword);
	}

	@Override
	public ArrayItemAdapter<?> createAdapter(Context c, ApiResult res, int page) {
		if (res.getCode() == 0 && res.getData() != null) {
			// Clearing first keeps rows from an earlier result out of the new adapter.
			items.clear();

			if (type == 1) {
				MGoodsMiniList list = (MGoodsMiniList) res.getData();
				total = list.list.size();
				for (MGoodsMini item : list.list) {
					GoodsOrStoreAdapter adapter = new GoodsOrStoreAdapter(1);
					adapter.setData(item);
					items.add(adapter);
				}
			} else if (type == 2) {
				MStoreList list = (MStoreList) res.getData();
				for (MStore m : list.list) {
					GoodsOrStoreAdapter adapter = new GoodsOrStoreAdapter(2);
					adapter.setData(m);
					items.add(adapter);
				}
				total = list.list.size();
			}

			items.add(filter);
			return new ItemListAdapter(c, items);
		}
		// A failed code or null data returns an empty StringRowAdapter2 and leaves total
		// unchanged.
		return new StringRowAdapter2(c, null);
	}

	@Override
	public boolean hasMore() {
		// Only a result of Integer.MAX_VALUE rows would report more, so in practice one result is
		// the whole list.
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
