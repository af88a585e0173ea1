/*
 * Sends the "MGetMobileMsg" request with a phone and a numeric type; buildRequest stores method
 * name, context and target and builds the pairs, and execute submits the request through
 * ApiDispatcher.
 */
package com.daltetia.common.proto.api;

import android.content.Context;
import com.mdx.framework.util.ImageUtils;
import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class GetMobileMsg extends RequestBuilder {

     public ApiRequest buildRequest(Context context,Object target,String methodName,String phone,Double type){
		setMethodName(methodName);
		setContext(context);
		setTarget(target);
		// type is a Double, so ImageUtils.doubleToString gives its text value; phone is sent as
		// given.
		return fillRequest(new ApiRequest("MGetMobileMsg", new String[][]{{"phone",phone}, {"type", ImageUtils.doubleToString(type)}}));
	}
	
	     public ApiRequest execute(Context context,Object target,String methodName,String phone,Double type){
		ApiRequest request = buildRequest(context,target,methodName,phone,type);
		ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[]{ request });
		return request;
	}
	}
