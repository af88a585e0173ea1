/*
 * Builds, without submitting, the MGoodsList request filtered by category code, type, sort type
 * and keyword. buildRequest sets the method name, context and target and returns the filled
 * request. withFilters reuses it with a null context, target and method and hands back the builder
 * for chaining.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;
import com.mdx.framework.util.ImageUtils;

public class GoodsListApi extends RequestBuilder {
	public ApiRequest buildRequest(Context context, Object target, String method,
			java.lang.String cateCode, java.lang.Double type, java.lang.Double sortType, java.lang.String keyword) {
		setMethodName(method);
		setContext(context);
		setTarget(target);

		// Only type and sortType go through ImageUtils.format; the two String filters are placed
		// as given.
		ApiRequest request = fillRequest((new ApiRequest("MGoodsList",
				new String[][] { { "cateCode", cateCode }, 
		{ "type", ImageUtils.format(type) },
		 { "sortType", ImageUtils.format(sortType) },
				{ "keyword", keyword }, })));
		return request;
	}

	public GoodsListApi() {
		super();
	}

	public GoodsListApi withFilters(java.lang.String cateCode, java.lang.Double type, java.lang.Double sortType, java.lang.String keyword) {
		buildRequest(null, null, null, cateCode, type, sortType, keyword);
		return this;
	}

}
