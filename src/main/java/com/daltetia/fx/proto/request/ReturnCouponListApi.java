/*
 * Builds MReturnCouponList for one storeId string and returns it without submitting it.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class ReturnCouponListApi extends RequestBuilder {
	public ApiRequest buildRequest(Context context, Object target, String method,
			java.lang.String storeId) {
		setMethodName(method);
		setContext(context);
		setTarget(target);

		ApiRequest request = fillRequest((new ApiRequest(
				"MReturnCouponList", new String[][] { { "storeId", storeId }, })));
		return request;
	}

	public ReturnCouponListApi() {
		super();
	}

	/**
	 * Builds with the given storeId but a null context, target and method name, and returns the
	 * builder rather than the request.
	 */
	public ReturnCouponListApi withStoreId(java.lang.String storeId) {
		buildRequest(null, null, null, storeId);
		return this;
	}

}
