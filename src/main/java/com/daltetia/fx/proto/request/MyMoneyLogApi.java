/*
 * Builds MMyMoneyLog with no parameters; the request is returned, not submitted.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class MyMoneyLogApi extends RequestBuilder {
	public ApiRequest buildRequest(Context context, Object target, String method) {
		setMethodName(method);
		setContext(context);
		setTarget(target);

		ApiRequest request = fillRequest((new ApiRequest(
				"MMyMoneyLog", new String[][] {})));
		return request;
	}

	public MyMoneyLogApi() {
		super();
	}

	/**
	 * Calls buildRequest with three nulls, so the builder's context, target and method name are
	 * null, then returns the builder itself.
	 */
	public MyMoneyLogApi withDefaults() {
		buildRequest(null, null, null);
		return this;
	}

}
