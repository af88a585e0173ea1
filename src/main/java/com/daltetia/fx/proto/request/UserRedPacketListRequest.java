/*
 * Builds the "MGetUserRedPacketList" request with a single "year" value; setYear runs that build
 * for chaining and sends nothing.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class UserRedPacketListRequest extends RequestBuilder {


	public ApiRequest buildRequest(Context context,Object target,String method,String year) {
		setMethodName(method);
		setContext(context);
		setTarget(target);
		return fillRequest(new ApiRequest("MGetUserRedPacketList", new String[][] { 
		    {"year",year}
		}));
	}


/**
 * Stores null context, target and method name, ignores the ApiRequest and returns this builder.
 */
public UserRedPacketListRequest setYear(String year){
	 buildRequest(null,null,null,year);
	 return this;
}

}
