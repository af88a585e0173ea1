/*
 * Builds and dispatches a parameterless "MMarketTypeList" call. buildRequest stores the caller's
 * context, target and method name, and send submits the built request using those stored values.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class  MarketTypeListRequest extends RequestBuilder {

	public ApiRequest buildRequest(Context context, Object target,
			String apiMethodName) {
		setMethodName(apiMethodName);
		setContext(context);
		setTarget(target);
		// No pairs are added, so the endpoint name alone describes the request.
		return fillRequest(new ApiRequest("MMarketTypeList",
				new String[][] {}));
	}

	public ApiRequest send(Context context, Object target, String apiMethodName)
	{
		ApiRequest req = buildRequest(context, target, apiMethodName);
		// The request goes out wrapped in a single-element array.
		ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[] { req });
		return req;
	}
}
