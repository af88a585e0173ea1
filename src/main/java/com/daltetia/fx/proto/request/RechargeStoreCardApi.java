/*
 * Builds and submits MRechargeStoreCard with a card id, an amount, a userMoney value and a type.
 * cardId and amount are Strings placed as given, while userMoney and type are Doubles passed
 * through ImageUtils.format. execute builds, submits the request using the stored context and
 * target, and returns it.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;
import com.mdx.framework.util.ImageUtils;

public class RechargeStoreCardApi extends RequestBuilder {
	public ApiRequest buildRequest(Context context, Object target, String method,
			java.lang.String cardId, java.lang.String amount, java.lang.Double userMoney, java.lang.Double type) {
		setMethodName(method);
		setContext(context);
		setTarget(target);

		ApiRequest request = fillRequest((new ApiRequest(
				"MRechargeStoreCard", new String[][] {
						{ "cardId", cardId },
						
						
						
						{ "amount", amount },
						 { "userMoney", ImageUtils.format(userMoney) },
						 { "type", ImageUtils.format(type) }, })));
		return request;
	}

	public RechargeStoreCardApi() {
		super();
	}

	public ApiRequest execute(Context context, Object target, String method,
			java.lang.String cardId, java.lang.String amount, java.lang.Double userMoney, java.lang.Double type) {
		// The order must match buildRequest. userMoney and type share a type, so swapping them
		// would compile without complaint.
		ApiRequest request = buildRequest(context, target, method, cardId,
				amount, userMoney, type);
		ApiDispatcher.submitArray(getContext(), getTarget(),
				new ApiRequest[] { request });
		return request;
	}

}
