/*
 * Builds MRebateGoodsList with a single sortType, which ImageUtils.format turns from a Double into
 * a String. The request is returned, not submitted.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;
import com.mdx.framework.util.ImageUtils;

public class RebateGoodsListApi extends RequestBuilder {
	public ApiRequest buildRequest(Context context, Object target, String method,
			java.lang.Double sortType) {
		setMethodName(method);
		setContext(context);
		setTarget(target);

		ApiRequest request = fillRequest((new ApiRequest(
				"MRebateGoodsList", new String[][] { { "sortType",
						ImageUtils.format(sortType) }, })));
		return request;
	}

	public RebateGoodsListApi() {
		super();
	}

	/**
	 * Uses a null context, target and method name, discards the request, and returns the builder
	 * for chaining.
	 */
	public RebateGoodsListApi withSortType(java.lang.Double sortType) {
		buildRequest(null, null, null, sortType);
		return this;
	}

}
