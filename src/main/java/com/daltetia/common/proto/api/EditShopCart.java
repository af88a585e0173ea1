/*
 * Sends the "MEditShopCart" request with a shopCartId and a num; execute calls buildRequest, which
 * records method name, context and target, then submits the single request through ApiDispatcher.
 */
package com.daltetia.common.proto.api;

import android.content.Context;
import com.mdx.framework.util.ImageUtils;
import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class EditShopCart extends RequestBuilder {

     public ApiRequest buildRequest(Context context,Object target,String methodName,String shopCartId,Double num){
		setMethodName(methodName);
		setContext(context);
		setTarget(target);
		// num is a Double, so ImageUtils.doubleToString turns it into the string value the pair
		// needs.
		return fillRequest(new ApiRequest("MEditShopCart", new String[][]{{"shopCartId",shopCartId}, {"num", ImageUtils.doubleToString(num)}}));
	}
	
	     public ApiRequest execute(Context context,Object target,String methodName,String shopCartId,Double num){
		ApiRequest request = buildRequest(context,target,methodName,shopCartId,num);
		ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[]{ request });
		return request;
	}
	}
