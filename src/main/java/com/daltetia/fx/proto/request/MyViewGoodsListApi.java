/*
 * Builds the MMyViewGoodsList request with no parameters and returns it without submitting it.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class MyViewGoodsListApi extends RequestBuilder {
	public ApiRequest buildRequest(Context context, Object target, String method) {
		setMethodName(method);
		setContext(context);
		setTarget(target);

		ApiRequest request = fillRequest((new ApiRequest(
				"MMyViewGoodsList", new String[][] {})));
		return request;
	}

	public MyViewGoodsListApi() {
		super();
	}

	/**
	 * Passes a null context, target and method to buildRequest, ignores the request it returns,
	 * and returns the builder.
	 */
	public MyViewGoodsListApi withDefaults() {
		buildRequest(null, null, null);
		return this;
	}

}
