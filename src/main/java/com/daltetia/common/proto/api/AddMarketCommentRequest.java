/*
 * Builds and dispatches one "MAddMarketComment" call whose content is carried by an object payload
 * with no key/value parameters. send depends on buildRequest having run first, because it submits
 * with the builder's stored context and target.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class AddMarketCommentRequest extends RequestBuilder {


	/**
	 * Sets method name, context and target, then wraps add_Market_Comment with an empty parameter
	 * table and passes the result through fillRequest.
	 */
	public ApiRequest buildRequest(Context context, Object target,
			String apiMethodName , Object add_Market_Comment) {
		setMethodName(apiMethodName);
		setContext(context);
		setTarget(target);
		return fillRequest(new ApiRequest("MAddMarketComment", new String[][] {},
				add_Market_Comment));
	}

	public ApiRequest send(Context context, Object target, String apiMethodName , Object add_Market_Comment) {
		ApiRequest req = buildRequest(context, target, apiMethodName, add_Market_Comment);
		// Wrapping the single request in an array lets it go through the batch submission path.
		ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[] { req });
		return req;
	}
}
