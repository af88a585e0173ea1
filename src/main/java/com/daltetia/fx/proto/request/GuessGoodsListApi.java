/*
 * Builds the MGuessGoodsList request with a single pge value and submits it through execute.
 * execute depends on buildRequest having stored the context and target, because it reads them back
 * through the getters for submitArray.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class GuessGoodsListApi extends RequestBuilder {
	public ApiRequest buildRequest(Context context, Object target, String method,
			java.lang.String pge) {
		setMethodName(method);
		setContext(context);
		setTarget(target);

		ApiRequest request = fillRequest((new ApiRequest("MGuessGoodsList",
				new String[][] { { "pge", pge }, })));
		return request;
	}

	public GuessGoodsListApi() {
		super();
	}

	public ApiRequest execute(Context context, Object target, String method,
			java.lang.String pge) {
		ApiRequest request = buildRequest(context, target, method, pge);
		ApiDispatcher.submitArray(getContext(), getTarget(),
				new ApiRequest[] { request });
		// Returning the request lets the caller hold the exact object that was submitted.
		return request;
	}

}
