/*
 * Builds a "MMyOrderList" request filtered by one numeric state. No send method is defined here.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.util.ImageUtils;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class MyOrderListRequest extends RequestBuilder  {

	public ApiRequest buildRequest(Context context, Object target,
			String apiMethodName, Double state) {
		setMethodName(apiMethodName);
		setContext(context);
		setTarget(target);
		// The trailing comma in the initializer is legal Java and adds no element, so the table
		// holds exactly one pair, state, formatted by ImageUtils.formatDouble.
		return fillRequest(new ApiRequest("MMyOrderList", new String[][] {
				{ "state", ImageUtils.formatDouble(state) },}));
	}
}
