/*
 * Builds MMyTryCenterList with one type value, which ImageUtils.format converts from a Double to a
 * String. Nothing here submits it.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;
import com.mdx.framework.util.ImageUtils;

public class MyTryCenterListApi extends RequestBuilder {
	public ApiRequest buildRequest(Context context, Object target, String method,
			java.lang.Double type) {
		setMethodName(method);
		setContext(context);
		setTarget(target);

		ApiRequest request = fillRequest((new ApiRequest(
				"MMyTryCenterList", new String[][] { { "type",
						ImageUtils.format(type) }, })));
		return request;
	}

	public MyTryCenterListApi() {
		super();
	}

	/**
	 * Builds with a null context, target and method name, discards the request, and returns the
	 * builder for chaining.
	 */
	public MyTryCenterListApi withType(java.lang.Double type) {
		buildRequest(null, null, null, type);
		return this;
	}

}
