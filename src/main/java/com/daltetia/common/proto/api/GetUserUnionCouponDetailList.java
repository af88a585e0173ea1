/*
 * Builds a "V2MUserUnionCouponDetailList" request from a coupon id and a numeric type.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.util.ImageUtils;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class GetUserUnionCouponDetailList extends RequestBuilder {


	public ApiRequest buildRequest(Context context, Object target,
			String event, String couponId, Double type) {
		setMethodName(event);
		setContext(context);
		setTarget(target);
		return this.fillRequest(new ApiRequest("V2MUserUnionCouponDetailList",
				new String[][] { {"couponid",(couponId)}, {"type",ImageUtils.formatDouble(type)},  }));
	}
	/**
	 * Builds with null context, target and event. type is formatted through
	 * ImageUtils.formatDouble. The built request is not kept, and this builder is returned.
	 */
	public GetUserUnionCouponDetailList withCouponType(String couponId, Double type) {
	this.buildRequest(null, null,null, couponId,  type);
	return this;
	}
}
