/*
 * Sends the "MGetRedPacketCoupon" request with a coupon id and a redpacketId; buildRequest stores
 * method name, context and target and packs both pairs, and execute submits the request.
 */
package com.daltetia.common.proto.api;

import android.content.Context;
import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class GetRedPacketCoupon extends RequestBuilder {

     public ApiRequest buildRequest(Context context,Object target,String methodName,String couponId,String redpacketId){
		setMethodName(methodName);
		setContext(context);
		setTarget(target);
		// The coupon id is sent under the key "CouponId" exactly as written, capital C included.
		return fillRequest(new ApiRequest("MGetRedPacketCoupon", new String[][]{{"CouponId",couponId}, {"redpacketId",redpacketId}}));
	}
	
	     public ApiRequest execute(Context context,Object target,String methodName,String couponId,String redpacketId){
		ApiRequest request = buildRequest(context,target,methodName,couponId,redpacketId);
		ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[]{ request });
		return request;
	}
	}
