/*
 * Lists invite coupons from a successful MUserInviteCouponList through CouponAdapter4. The page
 * size drives hasMore.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter.CouponAdapter4;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.common.proto.MUserInviteCouponList;

/**
 * 邀请码列表
 */
public class UserInviteCouponSource
	implements ListDataFormat {
	int total = 1;

	@Override
	public ArrayItemAdapter<?> createAdapter(Context c, ApiResult res, int page) {
		// A failed code or null data still yields a CouponAdapter4, built with a null list, and
		// total keeps its last value.
		if (res.getCode() == 0 && res.getData() != null) {
			MUserInviteCouponList list = (MUserInviteCouponList) res.getData();
			total = list.UserInviteCouponInfo.size();
			return new CouponAdapter4(c, list.UserInviteCouponInfo);
		}
		return new CouponAdapter4(c, null);
	}

	@Override
	public boolean hasMore() {
		// Ten or more coupons on the last page reports more; 2 ends paging.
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
