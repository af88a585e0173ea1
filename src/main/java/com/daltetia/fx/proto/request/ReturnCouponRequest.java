/*
 * Builds and submits the "MGetReturnCoupon" call for one returnCouponId. buildRequest sets the
 * method name, context and target before calling fillRequest, and sendRequest reuses those stored
 * values when it hands the single request to ApiDispatcher.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class ReturnCouponRequest extends RequestBuilder {


	public ApiRequest buildRequest(Context context,Object target,String method,String returnCouponId) {
		setMethodName(method);
		setContext(context);
		setTarget(target);
		return fillRequest(new ApiRequest("MGetReturnCoupon", new String[][] { 
		    {"returnCouponId",returnCouponId}
		}));
	}

	public ApiRequest sendRequest(Context context,Object target,String method,String returnCouponId){
		ApiRequest request = buildRequest(context,target,method,returnCouponId);
        // Order matters here: getContext and getTarget must already hold the values that
        // buildRequest stored.
        ApiDispatcher.submitArray(getContext(),getTarget(), new ApiRequest[] { request });
        return request;
	}


}
