/*
 * Shows the _try entries of an MTryCenterList through a TryCenterAdapter2 and passes on the mode
 * given at construction. The data is read with no code check.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter.TryCenterAdapter2;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.fx.proto.MTryCenterList;

public class TryCenterSource
	implements ListDataFormat {
	int total = 1;
	/**
	 * Only stored and handed to each new adapter; this class never reads it otherwise.
	 */
	int mode;

	public TryCenterSource(int mode) {
		this.mode = mode;
	}

	@Override
	public ArrayItemAdapter<?> createAdapter(Context c, ApiResult res, int page) {
		total = ((MTryCenterList) res.getData())._try.size();
		return new TryCenterAdapter2(c, ((MTryCenterList) res.getData())._try, mode);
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
