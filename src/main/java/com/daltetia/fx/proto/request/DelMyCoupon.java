/*
 * Builds and submits MDelMyCoupon, which identifies the coupon by the key userCouponId.
 * buildRequest stores the callback, context and target on the builder before it fills the request.
 * sendRequest submits the result with those stored values and hands it back to the caller.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;
import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

/**
* 删除我的优惠券
*/
public class DelMyCoupon extends RequestBuilder {

	public ApiRequest buildRequest(Context context, Object target, String callback, String userCouponId) {
		setMethodName(callback);
		this.setContext(context);
		this.setTarget(target);
		// The id string is passed as given, with no null check in this class.
		ApiRequest req = new ApiRequest("MDelMyCoupon", new String[][] { 
				{ "userCouponId", userCouponId } 
		});
		return fillRequest(req);
	}
	
	public ApiRequest sendRequest(Context context, Object target, String callback, String userCouponId) {
		ApiRequest req = buildRequest(context, target, callback, userCouponId);
		ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[] { req });
		return req;
	}
}
