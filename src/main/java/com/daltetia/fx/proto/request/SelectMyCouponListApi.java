/*
 * Builds and submits MSelectMyCouponList with a storeId and a total. Both are Strings placed under
 * their own names without formatting. execute builds first so submitArray gets the stored context
 * and target, then returns the request.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class SelectMyCouponListApi extends RequestBuilder {
	public ApiRequest buildRequest(Context context, Object target, String method,
			java.lang.String storeId, java.lang.String total) {
		setMethodName(method);
		setContext(context);
		setTarget(target);

		ApiRequest request = fillRequest((new ApiRequest(
				"MSelectMyCouponList", new String[][] { { "storeId",
						storeId }, { "total", total }, })));
		return request;
	}

	public SelectMyCouponListApi() {
		super();
	}

	public ApiRequest execute(Context context, Object target, String method,
			java.lang.String storeId, java.lang.String total) {
		// storeId and total are both Strings, so swapping them here compiles yet puts each value
		// under the other's key.
		ApiRequest request = buildRequest(context, target, method, storeId,
				total);
		ApiDispatcher.submitArray(getContext(), getTarget(),
				new ApiRequest[] { request });
		return request;
	}

}
