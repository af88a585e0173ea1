/*
 * Turns an SUserList reply into list rows. On the first page the given head rows come first, then
 * one UserItem per user, all wrapped in an ItemListAdapter. The more flag set here answers hasMore
 * until reset sets it back to true.
 */
package com.daltetia.ouyu.dataformat;

import android.content.Context;

import com.daltetia.common.proto.SUser;
import com.daltetia.common.proto.SUserList;
import com.daltetia.ouyu.rows.UserItem;
import com.mdx.framework.adapter.AdapterItem;
import com.mdx.framework.adapter.ItemListAdapter;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;

import java.util.ArrayList;
import java.util.List;

/** Rows of an SUserList reply as UserItems, after the given head rows on the first page (FrgCreattribe). */
public class ItemDataFormat implements ListDataFormat {
	private final List<AdapterItem<?>> headItems;
	private boolean more;

	public ItemDataFormat(List<AdapterItem<?>> headItems) {
		this.headItems = headItems;
	}

	@Override
	public ArrayItemAdapter<?> createAdapter(Context context, ApiResult result, int page) {
		List<AdapterItem<?>> items = new ArrayList<AdapterItem<?>>();
		// Page 0 also counts as first. For example, 2 head rows and 10 users on page 1 give 12
		// rows, while page 2 gives only user rows.
		if (page <= 1 && headItems != null) {
			items.addAll(headItems);
		}
		// Any other result type yields null users, so the page holds only head rows, if any, and
		// hasMore turns false.
		List<SUser> users = result.getData() instanceof SUserList ? ((SUserList) result.getData()).users : null;
		// An empty page ends paging. For example, 10 users leave more true, while 0 users or a
		// null list set it false.
		more = users != null && !users.isEmpty();
		if (users != null) {
			for (SUser user : users) {
				items.add(new UserItem(user));
			}
		}
		return new ItemListAdapter(context, items);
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
