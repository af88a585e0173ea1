/*
 * Wraps each MStore of a successful MStoreList in a StoreAdapter and shows the collected rows
 * through an ItemListAdapter. The constructor's extras are kept apart from items. reset copies the
 * extras into items, createAdapter appends store rows after whatever items holds, and hasMore
 * empties items.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter2.StoreAdapter;
import com.mdx.framework.adapter.AdapterItem;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.adapter.ItemListAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.fx.proto.MStore;
import com.daltetia.fx.proto.MStoreList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StoreAppendSource
	implements ListDataFormat {
	int total = 1;
	public StoreAppendSource(AdapterItem<?>... items) {
		// The varargs become the extras list; a call with no arguments leaves it empty.
		this.extras.addAll(Arrays.asList(items));
	}

	List<AdapterItem<?>> items = new ArrayList<AdapterItem<?>>();
	List<AdapterItem<?>> extras = new ArrayList<AdapterItem<?>>();

	@Override
	public ArrayItemAdapter<?> createAdapter(Context context, ApiResult result, int page) {
		if (result.getCode() == 0 && result.getData() != null) {
			MStoreList list = (MStoreList) result.getData();
			total = list.list.size();
			for (MStore item : list.list) {
				StoreAdapter adapter = new StoreAdapter();
				adapter.setData(item);
				items.add(adapter);
			}
			return new ItemListAdapter(context, items);
		}
		// A failed code or null data gives an adapter over a null list and does not touch items.
		return new ItemListAdapter(context, null);
	}

	@Override
	public boolean hasMore() {
		items.clear();
		// Ten or more stores on the page reports more.
		return total >= 10;
	}

	// the extra items lead the list again
	@Override
	public void reset() {
		items.addAll(extras);
	}

	@Override
	public String[][] getParams() {
		return null;
	}

}
