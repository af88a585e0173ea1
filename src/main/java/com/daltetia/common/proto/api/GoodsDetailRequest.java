/*
 * Builds and dispatches a "MGoodsDetail" call keyed by one goods identifier. buildRequest stores
 * the context, target and method name and creates the request, and send submits it as a
 * one-element batch.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class GoodsDetailRequest extends RequestBuilder {

	/**
	 * Produces a parameter table with exactly one pair, goodsId, whose value is passed through
	 * unchanged as a string.
	 */
	public ApiRequest buildRequest(Context context, Object target,
			String apiMethodName , String goodsId) {
		setMethodName(apiMethodName);
		setContext(context);
		setTarget(target);
		return fillRequest(new ApiRequest("MGoodsDetail", new String[][] {{
			"goodsId", goodsId } }));
	}

	public ApiRequest send(Context context, Object target, String apiMethodName , String goodsId) {
		ApiRequest req = buildRequest(context, target, apiMethodName , goodsId);
		// getContext and getTarget return the values that buildRequest set a moment earlier.
		ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[] { req });
		return req;
	}
}
