/*
 * Builds a request named by the caller's method string, with an empty parameter array.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class BlankRequestTwoApi extends RequestBuilder {
	public ApiRequest buildRequest(Context context, Object target, String method) {
		setMethodName(method);
		setContext(context);
		setTarget(target);

		ApiRequest request = fillRequest((new ApiRequest(method,
				new String[][] {})));
		return request;
	}

	public BlankRequestTwoApi() {
		super();
	}

	/**
	 * All three arguments are null here, so the request is built with a null name. The returned
	 * object is the builder, not the request.
	 */
	public BlankRequestTwoApi withDefaults() {
		buildRequest(null, null, null);
		return this;
	}

}
