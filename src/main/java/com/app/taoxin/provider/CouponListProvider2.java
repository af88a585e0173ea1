/*
 * Turns each page of a coupon-detail reply into a UserCouponDetailAdapter for a paged list, and on
 * the first page sends unNum and num to FrgFoliquanlist.
 */
package com.app.taoxin.provider;


import com.mdx.framework.FrameworkInit;
import android.content.Context;

import com.app.taoxin.adapter.UserCouponDetailAdapter;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.common.proto.MUserUnionCouponDetailList;

public class CouponListProvider2 implements ListDataFormat {

	int loadedCount = 1;

	@Override
	public ArrayItemAdapter<?> createAdapter(Context context,
			ApiResult apiResult, int pageNo) {
		ArrayItemAdapter<?> adapter = null;

		// A non-zero code yields a null adapter and keeps loadedCount from the previous page.
		if (apiResult.getCode() == 0) {
			MUserUnionCouponDetailList itemList = (MUserUnionCouponDetailList) apiResult
					.getData();
			loadedCount = itemList.list.size();
			if (pageNo == 1) {
				// With unNum 3 and num 10 the payload is "3,10", under code 1002.
				FrameworkInit.executor.send("FrgFoliquanlist",
						1002, itemList.unNum
								+ "," + itemList.num);
			}
			adapter = new UserCouponDetailAdapter(context, itemList.list);
		}

		return adapter;
	}

	@Override
	public boolean hasMore() {
		// True only if a page held Integer.MAX_VALUE items, so in practice no further page is
		// reported.
		return loadedCount >= Integer.MAX_VALUE;
	}

	@Override
	public String[][] getParams() {
		return null;
	}

	@Override
	public void reset() {
	}

}
