/*
 * Builds MSearchStore with one keyword string and returns it without submitting it.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class SearchStoreApi extends RequestBuilder {
	public ApiRequest buildRequest(Context context, Object target, String method,
			java.lang.String keyword) {
		setMethodName(method);
		setContext(context);
		setTarget(target);

		ApiRequest request = fillRequest((new ApiRequest("MSearchStore",
				new String[][] { { "keyword", keyword }, })));
		return request;
	}

	public SearchStoreApi() {
		super();
	}

	/**
	 * Builds with the given keyword and a null context, target and method name, drops the request,
	 * and returns the builder.
	 */
	public SearchStoreApi withKeyword(java.lang.String keyword) {
		buildRequest(null, null, null, keyword);
		return this;
	}

}
