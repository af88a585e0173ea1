/*
 * Builds and submits MReturnCouponRule for a single goodsId, placed unchanged. execute calls
 * buildRequest first, because submitArray receives the context and target from the builder's
 * getters, which hold this call's values only after the build.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class ReturnCouponRuleApi extends RequestBuilder {
	public ApiRequest buildRequest(Context context, Object target, String method,
			java.lang.String goodsId) {
		setMethodName(method);
		setContext(context);
		setTarget(target);

		ApiRequest request = fillRequest((new ApiRequest(
				"MReturnCouponRule", new String[][] {
						{ "goodsId", goodsId }, })));
		return request;
	}

	public ReturnCouponRuleApi() {
		super();
	}

	public ApiRequest execute(Context context, Object target, String method,
			java.lang.String goodsId) {
		ApiRequest request = buildRequest(context, target, method, goodsId);
		ApiDispatcher.submitArray(getContext(), getTarget(),
				new ApiRequest[] { request });
		return request;
	}

}
