/*
 * Builds MNewQuickGoodsList from a time string and a Double type. Only type goes through
 * ImageUtils.format, and nothing here submits the request.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;
import com.mdx.framework.util.ImageUtils;

public class NewQuickGoodsListApi extends RequestBuilder {
	public ApiRequest buildRequest(Context context, Object target, String method,
			java.lang.String time, java.lang.Double type) {
		setMethodName(method);
		setContext(context);
		setTarget(target);

		ApiRequest request = fillRequest((new ApiRequest(
				"MNewQuickGoodsList", new String[][] {
						{ "time", time },
						 { "type", ImageUtils.format(type) }, })));
		return request;
	}

	public NewQuickGoodsListApi() {
		super();
	}

	/**
	 * Fills in a null context, target and method name, discards the built request, and returns the
	 * builder for chaining.
	 */
	public NewQuickGoodsListApi withTimeType(java.lang.String time, java.lang.Double type) {
		buildRequest(null, null, null, time, type);
		return this;
	}

}
