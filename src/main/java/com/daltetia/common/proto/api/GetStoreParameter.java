/*
 * Sends the "MGetStoreParameter" request carrying one parameter string; execute calls
 * buildRequest, which stores method name, context and target and wraps the value, then submits it.
 */
package com.daltetia.common.proto.api;

import android.content.Context;
import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class GetStoreParameter extends RequestBuilder {

     public ApiRequest buildRequest(Context context,Object target,String methodName,String parameter){
		setMethodName(methodName);
		setContext(context);
		setTarget(target);
		return fillRequest(new ApiRequest("MGetStoreParameter", new String[][]{{"parameter",parameter}}));
	}
	
	     public ApiRequest execute(Context context,Object target,String methodName,String parameter){
		ApiRequest request = buildRequest(context,target,methodName,parameter);
		// Submits a one-element array, so the request is dispatched alone.
		ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[]{ request });
		return request;
	}
	}
