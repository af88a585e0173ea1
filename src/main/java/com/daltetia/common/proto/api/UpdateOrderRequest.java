/*
 * Builds and dispatches "MUpdateOrder" calls in two forms: a numeric state plus an orderId, or
 * those two plus an info string. Each send overload calls the matching buildRequest, which stores
 * the context, target and method name, and then submits with those stored values.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.util.ImageUtils;
import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class UpdateOrderRequest extends RequestBuilder {

	public ApiRequest buildRequest(Context context, Object target,
			String apiMethodName, Double state, String orderId) {
		setMethodName(apiMethodName);
		setContext(context);
		setTarget(target);
		// The state argument is sent under the key "type" after ImageUtils.formatDouble converts
		// it. orderId follows as the second pair.
		return fillRequest(new ApiRequest("MUpdateOrder",
			new String[][] { { "type", ImageUtils.formatDouble(state) },{ "orderId", orderId } }));
	}

    /**
     * Same as the two-pair form but appends a third pair, info, so the table holds type, orderId
     * and info in that order.
     */
    public ApiRequest buildRequest(Context context, Object target,
                                   String apiMethodName, Double state, String orderId, String info) {
        setMethodName(apiMethodName);
        setContext(context);
        setTarget(target);
        return fillRequest(new ApiRequest("MUpdateOrder",
                new String[][] { { "type", ImageUtils.formatDouble(state) },{ "orderId", orderId }, {"info", info}}));
    }

	public ApiRequest send(Context context, Object target, String apiMethodName, Double state, String orderId)
    {
		// Picks the two-pair overload by argument count, so no info key is sent.
		ApiRequest req = buildRequest(context, target, apiMethodName, state, orderId);
		ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[] { req });
		return req;
	}

    public ApiRequest send(Context context, Object target, String apiMethodName, Double state, String orderId, String info)
    {
        // Picks the three-pair overload. An info value passed here appears as the info pair after
        // type and orderId.
        ApiRequest req = buildRequest(context, target, apiMethodName, state, orderId, info);
        ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[] { req });
        return req;
    }
}
