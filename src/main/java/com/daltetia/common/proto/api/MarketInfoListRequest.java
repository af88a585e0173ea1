/*
 * Builds and dispatches "MMarketInfoList" calls filtered by market type, title, age and an
 * isMyMarket flag. buildRequest creates the request, send builds it and submits it with the stored
 * context and target, and withFilters builds with null context, target and method name.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class MarketInfoListRequest extends RequestBuilder {

	public ApiRequest buildRequest(Context context, Object target,
			String apiMethodName, String marketTypeId, String title,
			String age, String isMyMarket) {
		setMethodName(apiMethodName);
		setContext(context);
		setTarget(target);
		// Produces four pairs in the fixed order marketTypeId, title, age, isMyMarket. Every value
		// is passed as the caller supplies it, with no conversion.
		return fillRequest(new ApiRequest("MMarketInfoList",
				new String[][] { { "marketTypeId", marketTypeId },
						{ "title", title }, { "age", age },
						{ "isMyMarket", isMyMarket } }));
	}

	public MarketInfoListRequest withFilters(String marketTypeId,
			String title, String age, String isMyMarket) {
		// The returned ApiRequest is dropped. Only the builder is returned, now holding null
		// context, target and method name.
		buildRequest(null, null, null, marketTypeId, title, age, isMyMarket);
		return this;
	}

	public ApiRequest send(Context context, Object target, String apiMethodName, String marketTypeId, String title, String age, String isMyMarket)
	{
		ApiRequest req = buildRequest(context, target, apiMethodName, marketTypeId, title, age, isMyMarket);
		// Submitted as a single-element batch using the context and target that buildRequest just
		// stored.
		ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[] { req });
		return req;
	}
}
