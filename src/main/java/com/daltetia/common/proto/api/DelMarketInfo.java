/*
 * Sends the "MDelMarketInfo" request naming one marketInfoId: execute calls buildRequest, which
 * stores method name, context and target on this builder, then submits the request through
 * ApiDispatcher.
 */
package com.daltetia.common.proto.api;

import android.content.Context;
import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class DelMarketInfo extends RequestBuilder {

     public ApiRequest buildRequest(Context context,Object target,String methodName,String marketInfoId){
		setMethodName(methodName);
		setContext(context);
		setTarget(target);
		// Each inner array is one key/value pair; here the only key is marketInfoId.
		return fillRequest(new ApiRequest("MDelMarketInfo", new String[][]{{"marketInfoId",marketInfoId}}));
	}
	
	     public ApiRequest execute(Context context,Object target,String methodName,String marketInfoId){
		ApiRequest request = buildRequest(context,target,methodName,marketInfoId);
		ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[]{ request });
		return request;
	}
	}
