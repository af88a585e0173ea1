/*
 * Builds and dispatches a "MOrderInfo" call for one order identifier. buildRequest stores the
 * context, target and method name, and send submits the built request as a one-element batch using
 * those stored values.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class OrderInfoRequest extends RequestBuilder {

	public ApiRequest buildRequest(Context context, Object target,
			String apiMethodName , String orderId) {
		setMethodName(apiMethodName);
		setContext(context);
		setTarget(target);
		// Produces exactly one pair, orderId, passed through unchanged.
		return fillRequest(new ApiRequest("MOrderInfo", new String[][] {
			{ "orderId", orderId } }));
	}

	public ApiRequest send(Context context, Object target, String apiMethodName , String orderId) {
		ApiRequest req = buildRequest(context, target, apiMethodName , orderId);
		// Uses the context and target that buildRequest just set, so the build step must come
		// first.
		ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[] { req });
		return req;
	}
}
