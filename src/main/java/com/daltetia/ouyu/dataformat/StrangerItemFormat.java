/*
 * Turns a stranger-search reply into an adapter with one StrangerHolder row per user. It returns
 * null when there is nothing to show, and keeps a more flag that hasMore reports until reset sets
 * it back to true.
 */
package com.daltetia.ouyu.dataformat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.daltetia.common.proto.SUser;
import com.daltetia.common.proto.SUserList;
import com.daltetia.ouyu.item.StrangerHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;

import java.util.List;

/** Rows of the stranger search (FrgStrangerlist): one StrangerHolder per user of the SUserList reply. */
public class StrangerItemFormat implements ListDataFormat {
	private boolean more;

	@Override
	public ArrayItemAdapter<?> createAdapter(Context context, ApiResult result, int page) {
		// A nonzero result code or a non-SUserList payload ends paging and yields no adapter.
		if (result.getCode() != 0 || !(result.getData() instanceof SUserList)) {
			more = false;
			return null;
		}
		List<SUser> users = ((SUserList) result.getData()).users;
		more = users != null && !users.isEmpty();
		// A null list also yields no adapter. An empty list still gets an adapter with no rows,
		// but more is false.
		return users == null ? null : new ArrayItemAdapter<SUser>(context, users) {
			@Override
			public View createItemView(int position, View view, ViewGroup parent) {
				// A new row view is built only when none is recycled; the holder in its tag is
				// then bound to the user.
				if (view == null) {
					view = StrangerHolder.create(getContext(), parent);
				}
				((StrangerHolder) view.getTag()).bind(getItemAt(position));
				return view;
			}
		};
	}

	@Override
	public String[][] getParams() {
		return null;
	}

	@Override
	public boolean hasMore() {
		return more;
	}

	@Override
	public void reset() {
		more = true;
	}
}
