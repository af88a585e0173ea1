/*
 * Builds a "V2MStoreUnionCouponStoreList" request from a coupon id and a position. lat and lng are
 * Strings sent unchanged.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class GetStoreUnionCouponStoreList extends RequestBuilder {


	public ApiRequest buildRequest(Context context, Object target,
			String event, String couponId, String lat, String lng) {
		setMethodName(event);
		setContext(context);
		setTarget(target);
		return this.fillRequest(new ApiRequest("V2MStoreUnionCouponStoreList",
				new String[][] { {"couponid",(couponId)}, {"lat",(lat)}, {"lng",(lng)},  }));
	}
	/**
	 * Builds with null context, target and event. The returned request is not kept, and this
	 * builder is returned for chaining.
	 */
	public GetStoreUnionCouponStoreList withCoupon(String couponId, String lat, String lng) {
	this.buildRequest(null, null,null, couponId,  lat,  lng);
	return this;
	}
}
