/*
 * Shows the users of an SUserList through a UserAdapter2, with the page size driving hasMore.
 */
package com.app.taoxin.provider;

import android.content.Context;

import java.util.ArrayList;

import com.app.taoxin.adapter.UserAdapter2;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.common.proto.SUserList;

public class UserListSource
	implements ListDataFormat {
	int total = 1;

	@Override
	public ArrayItemAdapter<?> createAdapter(Context c, ApiResult res, int page) {
		// A result without data gives an empty list.
		if (res.getData() == null) {
			// Setting total to 0 makes hasMore false, so a result without data also ends paging.
			total = 0;
			return new UserAdapter2(c, new ArrayList());
		}
		// Any result with data is read as an SUserList whatever its code.
		total = ((SUserList) res.getData()).users.size();
		return new UserAdapter2(c, ((SUserList) res.getData()).users);
	}

	@Override
	public boolean hasMore() {
		// Ten or more users on the page reports more.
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
