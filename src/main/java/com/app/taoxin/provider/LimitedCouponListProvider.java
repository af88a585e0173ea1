/*
 * Builds a UserCouponAdapter from each page of a coupon-detail reply and reports counts to
 * FrgFoliquanlist on the first page; hasMore asks for another page only after a page of ten or
 * more.
 */
package com.app.taoxin.provider;


import com.mdx.framework.FrameworkInit;
import android.content.Context;

import com.app.taoxin.adapter.UserCouponAdapter;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.common.proto.MUserUnionCouponDetailList;

public class LimitedCouponListProvider implements ListDataFormat {

	int loadedCount = 1;

	@Override
	public ArrayItemAdapter<?> createAdapter(Context context,
			ApiResult apiResult, int pageNo) {
		ArrayItemAdapter<?> adapter = null;

		if (apiResult.getCode() == 0) {
			MUserUnionCouponDetailList itemList = (MUserUnionCouponDetailList) apiResult
					.getData();
			loadedCount = itemList.list.size();

			if (pageNo == 1) {
				// Code 1003 is sent only when the first item of page 1 has exactly this name; an
				// empty list or a null name skips it, and the 1002 counts follow in either case.
				if (itemList.list.size() > 0 && itemList.list.get(0).name != null && itemList.list.get(0).name.equals("面值5元观影券")) {
					FrameworkInit.executor.send("FrgFoliquanlist", 1003, 1);
				}
				FrameworkInit.executor.send("FrgFoliquanlist",
						1002, itemList.unNum
								+ "," + itemList.num);
			}
			adapter = new UserCouponAdapter(context, itemList.list);
		}

		return adapter;
	}

	@Override
	public boolean hasMore() {
		// A page of 10 items allows another load, one of 7 ends paging; a failed reply leaves the
		// last count in place.
		return loadedCount >= 10;
	}

	@Override
	public String[][] getParams() {
		return null;
	}

	@Override
	public void reset() {
	}

}
