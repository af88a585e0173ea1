/*
 * Builds and dispatches a "MMarketInform" call that carries a market info identifier, a numeric
 * type and a free-text remark. send runs buildRequest first so that the stored context and target
 * are in place when it submits.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.util.ImageUtils;
import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class MarketInformRequest extends RequestBuilder {

	public ApiRequest buildRequest(Context context, Object target,
			String apiMethodName, String marketInfoId, Double type, String remake) {
		setMethodName(apiMethodName);
		setContext(context);
		setTarget(target);
		// type is a Double and is turned into its string form by ImageUtils.formatDouble. The
		// remake argument is sent under the key "remark".
		return fillRequest(new ApiRequest("MMarketInform",
				new String[][] { { "marketInfoId", marketInfoId },
						{ "type", ImageUtils.formatDouble(type) },
						{ "remark", remake } }));
	}

	public ApiRequest send(Context context, Object target, String apiMethodName, String marketInfoId, Double type, String remake)
	{
		ApiRequest req = buildRequest(context, target, apiMethodName, marketInfoId, type, remake);
		// Reads back the context and target that buildRequest set, so these two calls must stay in
		// this order.
		ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[] { req });
		return req;
	}
}
