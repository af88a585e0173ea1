/*
 * Sends the "MDelMyAddress" request for one addressId; buildRequest must run first because execute
 * submits with getContext and getTarget, which return the values buildRequest just stored.
 */
package com.daltetia.common.proto.api;

import android.content.Context;
import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class DelMyAddress extends RequestBuilder {

     public ApiRequest buildRequest(Context context,Object target,String methodName,String addressId){
		setMethodName(methodName);
		setContext(context);
		setTarget(target);
		return fillRequest(new ApiRequest("MDelMyAddress", new String[][]{{"addressId",addressId}}));
	}
	
	     public ApiRequest execute(Context context,Object target,String methodName,String addressId){
		ApiRequest request = buildRequest(context,target,methodName,addressId);
		ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[]{ request });
		// Returns the same request that was submitted, so the caller can keep a handle on it.
		return request;
	}
	}
