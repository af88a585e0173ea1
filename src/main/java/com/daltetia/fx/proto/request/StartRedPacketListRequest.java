/*
 * Prepares and dispatches "MGetStartRedPacketList" with an "address" parameter. buildRequest sets
 * the method name, context and target and fills the request; sendRequest runs the build and then
 * submits.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class StartRedPacketListRequest extends RequestBuilder {


	public ApiRequest buildRequest(Context context,Object target,String method,String address) {
		setMethodName(method);
		setContext(context);
		setTarget(target);
		return fillRequest(new ApiRequest("MGetStartRedPacketList", new String[][] { 
		    {"address",address}
		}));
	}

	public ApiRequest sendRequest(Context context,Object target,String method,String address){
		ApiRequest request = buildRequest(context,target,method,address);
        // Wrapped in a one-element array for ApiDispatcher.submitArray; getContext and getTarget
        // return the values just set by buildRequest.
        ApiDispatcher.submitArray(getContext(),getTarget(), new ApiRequest[] { request });
        return request;
	}


}
