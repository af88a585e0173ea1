/*
 * Sends a request whose name is the caller's methodName rather than a fixed string, with msg,
 * paytype and useUnionCoupon as parameters; execute builds it via buildRequest and submits it
 * through ApiDispatcher.
 */
package com.daltetia.common.proto.api;

import android.content.Context;
import com.mdx.framework.util.ImageUtils;
import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class PayConfirm extends RequestBuilder {

     public ApiRequest buildRequest(Context context,Object target,String methodName,String msg,Double paytype,Double useUnionCoupon){
		setMethodName(methodName);
		setContext(context);
		setTarget(target);
		// methodName both goes to setMethodName and names the request, so changing it changes
		// which call is sent; paytype and useUnionCoupon are Doubles turned into text by
		// ImageUtils.doubleToString.
		return fillRequest(new ApiRequest(methodName, new String[][]{{"msg",msg}, {"paytype", ImageUtils.doubleToString(paytype)}, {"useUnionCoupon", ImageUtils.doubleToString(useUnionCoupon)}}));
	}
	
	     public ApiRequest execute(Context context,Object target,String methodName,String msg,Double paytype,Double useUnionCoupon){
		ApiRequest request = buildRequest(context,target,methodName,msg,paytype,useUnionCoupon);
		ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[]{ request });
		return request;
	}
	}
