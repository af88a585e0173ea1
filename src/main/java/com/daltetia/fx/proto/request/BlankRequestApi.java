/*
 * Builds a request with no parameters whose name is the method argument itself, so it fits any
 * call that takes no parameters.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class BlankRequestApi extends RequestBuilder {
	public ApiRequest buildRequest(Context context, Object target, String method) {
		setMethodName(method);
		setContext(context);
		setTarget(target);

		ApiRequest request = fillRequest((new ApiRequest(method,
				new String[][] {})));
		return request;
	}

	public BlankRequestApi() {
		super();
	}

	/**
	 * Runs buildRequest with all nulls and returns the builder for chaining. The built request is
	 * discarded.
	 */
	public BlankRequestApi withDefaults() {
		buildRequest(null, null, null);
		return this;
	}

}
