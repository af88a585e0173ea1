/*
 * Sends the "MGetNewNotifyList" request, which takes no parameters: buildRequest sets method name,
 * context and target and wraps an empty parameter array, and execute submits it.
 */
package com.daltetia.common.proto.api;

import android.content.Context;
import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class GetNewNotifyList extends RequestBuilder {

     public ApiRequest buildRequest(Context context,Object target,String methodName){
		setMethodName(methodName);
		setContext(context);
		setTarget(target);
		return fillRequest(new ApiRequest("MGetNewNotifyList",new String[][]{}));
	}
	
	     public ApiRequest execute(Context context,Object target,String methodName){
		ApiRequest request = buildRequest(context,target,methodName);
		// Called after buildRequest so getContext and getTarget return the caller's values.
		ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[]{ request });
		return request;
	}
	}
