/*
 * Builds and dispatches a parameterless "MMyAddressList" call. send submits using the context and
 * target that buildRequest stores. withDefaults builds with null context, target and method name
 * and returns the builder.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class MyAddressListRequest extends RequestBuilder {

	public ApiRequest buildRequest(Context context, Object target,
			String apiMethodName) {
		setMethodName(apiMethodName);
		setContext(context);
		setTarget(target);
		// The empty parameter table means the request is identified by its endpoint name alone.
		return fillRequest(new ApiRequest("MMyAddressList",
				new String[][] {}));
	}

	public ApiRequest send(Context context, Object target, String apiMethodName) {
		ApiRequest req = buildRequest(context, target, apiMethodName);
		ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[] { req });
		return req;
	}

	public MyAddressListRequest withDefaults() {
		// The built request is discarded, and the builder keeps null context, target and method
		// name afterwards.
		buildRequest(null, null, null);
		return this;
	}
}
