/*
 * Builds and submits MRouterStore with a single mac string, placed unchanged. execute must call
 * buildRequest first, because submitArray takes its context and target from the builder's getters.
 * It then returns the request it submitted.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class RouterStoreApi extends RequestBuilder {
	public ApiRequest buildRequest(Context context, Object target, String method,
			java.lang.String mac) {
		setMethodName(method);
		setContext(context);
		setTarget(target);

		ApiRequest request = fillRequest((new ApiRequest("MRouterStore",
				new String[][] { { "mac", mac }, })));
		return request;
	}

	public RouterStoreApi() {
		super();
	}

	public ApiRequest execute(Context context, Object target, String method,
			java.lang.String mac) {
		ApiRequest request = buildRequest(context, target, method, mac);
		ApiDispatcher.submitArray(getContext(), getTarget(),
				new ApiRequest[] { request });
		return request;
	}

}
