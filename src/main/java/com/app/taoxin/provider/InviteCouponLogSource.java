/*
 * Lists invite-code coupon log entries from an MUserInviteCouponLogList through
 * InviteCouponLogAdapter. The page size drives hasMore.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter.InviteCouponLogAdapter;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.common.proto.MUserInviteCouponLogList;

/**
 * 邀请码套卡记录
 */
public class InviteCouponLogSource
	implements ListDataFormat {
	int total = 1;

	@Override
	public ArrayItemAdapter<?> createAdapter(Context c, ApiResult res, int page) {
		// A failed code or null data still yields an adapter, built with a null list, and total
		// keeps its last value.
		if (res.getCode() == 0 && res.getData() != null) {
			MUserInviteCouponLogList list = (MUserInviteCouponLogList) res.getData();
			total = list.UserInviteCouponLog.size();
			return new InviteCouponLogAdapter(c, list.UserInviteCouponLog);
		}
		return new InviteCouponLogAdapter(c, null);
	}

	@Override
	public boolean hasMore() {
		// Ten or more entries on the last page reports more; 4 entries ends paging.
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
