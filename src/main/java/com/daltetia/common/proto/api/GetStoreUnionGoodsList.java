/*
 * Builds a "V2MStoreUnionGoodsList" request from a coupon id, a store id and a position given as
 * lat and lng strings.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class GetStoreUnionGoodsList extends RequestBuilder {


	public ApiRequest buildRequest(Context context, Object target,
			String event, String couponId, String storeId, String lat, String lng) {
		setMethodName(event);
		setContext(context);
		setTarget(target);
		return this.fillRequest(new ApiRequest("V2MStoreUnionGoodsList",
				new String[][] { {"couponid",(couponId)}, {"storeid",(storeId)}, {"lat",(lat)}, {"lng",(lng)},  }));
	}
	/**
	 * Arguments map by position to the "couponid", "storeid", "lat" and "lng" keys. The built
	 * request is not kept, and the builder is returned.
	 */
	public GetStoreUnionGoodsList withCouponStore(String couponId, String storeId, String lat, String lng) {
	this.buildRequest(null, null,null, couponId,  storeId,  lat,  lng);
	return this;
	}
}
