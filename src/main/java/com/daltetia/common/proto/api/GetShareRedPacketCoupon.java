/*
 * Builds and sends one "V2MGetShareRedPacketCoupon" request with one coupon id. send builds first,
 * storing the context and target, then dispatches with them.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class GetShareRedPacketCoupon extends RequestBuilder {


	public ApiRequest buildRequest(Context context, Object target,
			String event, String couponId) {
		setMethodName(event);
		setContext(context);
		setTarget(target);
		// The key is "CouponId" with capitals, unlike the lowercase "couponid" keys in the other
		// union-coupon builders here.
		return this.fillRequest(new ApiRequest("V2MGetShareRedPacketCoupon",
				new String[][] { {"CouponId",(couponId)},  }));
	}
	public ApiRequest send(	Context context, Object target,String event, String couponId) {
	ApiRequest request = this.buildRequest(context, target,event, couponId);
	ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[] { request });
	return request;
	}
}
