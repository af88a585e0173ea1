/*
 * Builds the "MGetNewsList" request, which takes no parameters; buildRequest returns it unsent,
 * and fetchNewsList rebuilds it with null context, target and method name and returns this
 * builder.
 */
package com.daltetia.common.proto.api;

import android.content.Context;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class GetNewsList extends RequestBuilder {

     public ApiRequest buildRequest(Context context,Object target,String methodName){
		setMethodName(methodName);
		setContext(context);
		setTarget(target);
		return fillRequest(new ApiRequest("MGetNewsList",new String[][]{}));
	}
	
	    public GetNewsList fetchNewsList(){
		buildRequest(null,null,null);
		return this;
	}
	}
