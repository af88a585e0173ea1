/*
 * Builds and dispatches a payment call to the "MToPay" endpoint covering one or more orders,
 * balance, card and VIP usage, a coupon, platform, type, red packets and union coupons. send runs
 * buildRequest and then submits using the context and target it stored.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.util.ImageUtils;
import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class OrdersPayRequest extends RequestBuilder {

	public ApiRequest buildRequest(Context context, Object target,
			String apiMethodName , String orderIds, Double useBalance, Double useCard,
			Double useVip, String couponId, Double platform, Double type, String redpacketIds, String unioncouponIds) {
		setMethodName(apiMethodName);
		setContext(context);
		setTarget(target);
		// Produces nine pairs in a fixed order. The five Double arguments (useBalance, useCard,
		// useVip, platform, type) are converted by ImageUtils.formatDouble. orderIds, couponId,
		// redpacketIds and unioncouponIds are passed through as given strings.
		return fillRequest(new ApiRequest("MToPay", new String[][] { { "orderIds", orderIds },
						{ "useBalance", ImageUtils.formatDouble(useBalance) },
						{ "useCard", ImageUtils.formatDouble(useCard) },
						{ "useVip", ImageUtils.formatDouble(useVip) },
						{ "couponId", couponId },
						{ "platform", ImageUtils.formatDouble(platform) },
						{ "type", ImageUtils.formatDouble(type) },
						{ "redpacketIds", redpacketIds },
						{ "unioncouponIds", unioncouponIds } }));
	}

	public ApiRequest send(Context context, Object target, String apiMethodName , String orderIds, Double useBalance, Double useCard,
			Double useVip, String couponId, Double platform, Double type, String redpacketIds, String unioncouponIds) {
		// The arguments are forwarded in the same order as buildRequest declares them, so
		// reordering parameters in either method would silently swap values between keys.
		ApiRequest req = buildRequest(context, target, apiMethodName , orderIds, useBalance, useCard, useVip, couponId, platform, type, redpacketIds, unioncouponIds);
		ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[] { req });
		return req;
	}
}
