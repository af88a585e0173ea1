/*
 * Sends the "MFinishPay" request for one payId; buildRequest stores method name, context and
 * target and wraps the id, then execute submits it alone through ApiDispatcher.
 */
package com.daltetia.common.proto.api;

import android.content.Context;
import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class FinishPay extends RequestBuilder {

     public ApiRequest buildRequest(Context context,Object target,String methodName,String payId){
		setMethodName(methodName);
		setContext(context);
		setTarget(target);
		return fillRequest(new ApiRequest("MFinishPay", new String[][]{{"payId",payId}}));
	}
	
	     public ApiRequest execute(Context context,Object target,String methodName,String payId){
		ApiRequest request = buildRequest(context,target,methodName,payId);
		ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[]{ request });
		// The returned request is the one just submitted.
		return request;
	}
	}
