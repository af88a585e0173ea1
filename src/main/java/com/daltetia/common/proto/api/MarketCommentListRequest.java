/*
 * Builds a "MMarketCommentList" request keyed by a market info identifier. No send method is
 * defined here, so submission happens elsewhere. withMarketInfoId builds with null context, target
 * and method name and returns the builder itself.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class  MarketCommentListRequest extends RequestBuilder {

	public ApiRequest buildRequest(Context context, Object target,
			String apiMethodName, String marketInfoId) {
		setMethodName(apiMethodName);
		setContext(context);
		setTarget(target);
		// Produces one pair, marketInfoId, passed through unchanged.
		return fillRequest(new ApiRequest("MMarketCommentList",
				new String[][] { { "marketInfoId", marketInfoId } }));
	}

	public  MarketCommentListRequest withMarketInfoId(String marketInfoId) {
		// The built ApiRequest is discarded. The builder's context, target and method name are all
		// set to null by this call.
		buildRequest(null, null, null, marketInfoId);
		return this;
	}
}
