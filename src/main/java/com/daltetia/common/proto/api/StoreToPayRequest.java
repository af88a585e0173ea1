/*
 * Builds and dispatches "MStoreToPay" calls in two forms: a full form with balance, card,
 * platform, type and red packets, and a short form with only orderId and type. send exists only
 * for the full form, and it submits with the context and target that buildRequest stores.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.util.ImageUtils;
import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class StoreToPayRequest extends RequestBuilder {

	public ApiRequest buildRequest(Context context, Object target,
			String apiMethodName , String orderId, Double useBalance, Double useCard,
			Double platform, Double type, String redpacketIds ) {
		setMethodName(apiMethodName);
		setContext(context);
		setTarget(target);
		// Produces six pairs in the order orderId, useBalance, useCard, platform, type,
		// redpacketIds. The four Double values are converted by ImageUtils.formatDouble.
		return fillRequest(new ApiRequest("MStoreToPay",
				new String[][] { { "orderId", orderId },
						{ "useBalance", ImageUtils.formatDouble(useBalance) },
						{ "useCard", ImageUtils.formatDouble(useCard) },
						{ "platform", ImageUtils.formatDouble(platform) },
						{ "type", ImageUtils.formatDouble(type) },
						{ "redpacketIds", redpacketIds } }));
	}

	/**
	 * Sends only two pairs, orderId and a formatted type, to the same endpoint as the full form.
	 */
	public ApiRequest buildRequest(Context context, Object target,
			String apiMethodName , String orderId, Double type) {
		setMethodName(apiMethodName);
		setContext(context);
		setTarget(target);
		return fillRequest(new ApiRequest("MStoreToPay",
				new String[][] { { "orderId", orderId },
						{ "type", ImageUtils.formatDouble(type) } }));
	}

	public ApiRequest send(Context context, Object target, String apiMethodName ,String orderId, Double useBalance, Double useCard,
			Double platform, Double type, String redpacketIds) {
		// The Double and String arguments must line up with the six-pair overload's declared
		// order, because the compiler picks that overload by the argument count and types.
		ApiRequest req = buildRequest(context, target, apiMethodName , orderId, useBalance, useCard, platform, type, redpacketIds);
		ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[] { req });
		return req;
	}
}
