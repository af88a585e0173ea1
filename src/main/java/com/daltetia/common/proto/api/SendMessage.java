/*
 * Sends a request named by the caller's methodName with one msg parameter; buildRequest records
 * method name, context and target and builds the request, and execute submits it.
 */
package com.daltetia.common.proto.api;

import android.content.Context;
import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class SendMessage extends RequestBuilder {

     public ApiRequest buildRequest(Context context,Object target,String methodName,String msg){
		setMethodName(methodName);
		setContext(context);
		setTarget(target);
		// Instead of a fixed name, methodName here also names the request itself.
		return fillRequest(new ApiRequest(methodName, new String[][]{{"msg",msg}}));
	}
	
	     public ApiRequest execute(Context context,Object target,String methodName,String msg){
		ApiRequest request = buildRequest(context,target,methodName,msg);
		ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[]{ request });
		return request;
	}
	}
