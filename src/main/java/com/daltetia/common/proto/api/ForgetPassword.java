/*
 * Sends the "MForgetPassword" request with phone, code, password and device strings; execute
 * forwards them to buildRequest, which stores method name, context and target and packs four
 * pairs, then the request is submitted.
 */
package com.daltetia.common.proto.api;

import android.content.Context;
import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class ForgetPassword extends RequestBuilder {

     public ApiRequest buildRequest(Context context,Object target,String methodName,String phone,String code,String password,String device){
		setMethodName(methodName);
		setContext(context);
		setTarget(target);
		return fillRequest(new ApiRequest("MForgetPassword", new String[][]{{"phone",phone}, {"code",code}, {"password",password}, {"device",device}}));
	}
	
	     public ApiRequest execute(Context context,Object target,String methodName,String phone,String code,String password,String device){
		// All four values are Strings, so their order here must match buildRequest, as a swap
		// would still compile.
		ApiRequest request = buildRequest(context,target,methodName,phone,code,password,device);
		ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[]{ request });
		return request;
	}
	}
