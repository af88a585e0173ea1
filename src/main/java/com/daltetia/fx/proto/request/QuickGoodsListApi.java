/*
 * Builds MQuickGoodsList with one type value. Here type is a String and is placed as given, not
 * formatted as a Double.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class QuickGoodsListApi extends RequestBuilder {
	public ApiRequest buildRequest(Context context, Object target, String method,
			java.lang.String type) {
		setMethodName(method);
		setContext(context);
		setTarget(target);

		ApiRequest request = fillRequest((new ApiRequest(
				"MQuickGoodsList", new String[][] { { "type", type }, })));
		return request;
	}

	public QuickGoodsListApi() {
		super();
	}

	/**
	 * Builds with nulls for the context, target and method, drops the request, and returns the
	 * builder.
	 */
	public QuickGoodsListApi withType(java.lang.String type) {
		buildRequest(null, null, null, type);
		return this;
	}

}
