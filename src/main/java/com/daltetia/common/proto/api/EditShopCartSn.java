/*
 * Sends the "MEditShopCartSn" request pairing a shopCartId with an sn string; buildRequest records
 * method name, context and target, and execute submits the result.
 */
package com.daltetia.common.proto.api;

import android.content.Context;
import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class EditShopCartSn extends RequestBuilder {

     public ApiRequest buildRequest(Context context,Object target,String methodName,String shopCartId,String sn){
		setMethodName(methodName);
		setContext(context);
		setTarget(target);
		return fillRequest(new ApiRequest("MEditShopCartSn", new String[][]{{"shopCartId",shopCartId}, {"sn",sn}}));
	}
	
	     public ApiRequest execute(Context context,Object target,String methodName,String shopCartId,String sn){
		ApiRequest request = buildRequest(context,target,methodName,shopCartId,sn);
		// Uses getContext and getTarget rather than the arguments, which works because
		// buildRequest stored those same values a line earlier.
		ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[]{ request });
		return request;
	}
	}
