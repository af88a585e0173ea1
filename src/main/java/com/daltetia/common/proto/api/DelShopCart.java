/*
 * Sends the "MDelShopCart" request with a single ids string; execute builds it via buildRequest,
 * which sets method name, context and target, then submits it alone in an array to ApiDispatcher.
 */
package com.daltetia.common.proto.api;

import android.content.Context;
import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class DelShopCart extends RequestBuilder {

     public ApiRequest buildRequest(Context context,Object target,String methodName,String ids){
		setMethodName(methodName);
		setContext(context);
		setTarget(target);
		// ids goes out unchanged as one string value.
		return fillRequest(new ApiRequest("MDelShopCart", new String[][]{{"ids",ids}}));
	}
	
	     public ApiRequest execute(Context context,Object target,String methodName,String ids){
		ApiRequest request = buildRequest(context,target,methodName,ids);
		ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[]{ request });
		return request;
	}
	}
