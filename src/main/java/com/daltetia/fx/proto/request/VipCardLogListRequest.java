/*
 * Builds the "MGetVipCardLogList" request with a string "field" and a numeric "type" converted by
 * ImageUtils.format; filterByType runs the build for chaining and sends nothing.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;
import com.mdx.framework.util.ImageUtils;

public class VipCardLogListRequest extends RequestBuilder {


	public ApiRequest buildRequest(Context context,Object target,String method,String field,Double type) {
		setMethodName(method);
		setContext(context);
		setTarget(target);
		return fillRequest(new ApiRequest("MGetVipCardLogList", new String[][] { 
		    {"field",field},
		     {"type", ImageUtils.format(type)}
		}));
	}


/**
 * Passes null for context, target and method name and discards the built ApiRequest.
 */
public VipCardLogListRequest filterByType(String field,Double type){
	 buildRequest(null,null,null,field,type);
	 return this;
}

}
