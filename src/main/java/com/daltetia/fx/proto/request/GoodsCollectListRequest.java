/*
 * Describes a parameterless "MGoodsCollectList" call: buildRequest records the method name,
 * context and target and fills an empty request, and loadAll runs that build so calls can be
 * chained.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class GoodsCollectListRequest extends RequestBuilder {


	public ApiRequest buildRequest(Context context,Object target,String method) {
		setMethodName(method);
		setContext(context);
		setTarget(target);
		return fillRequest(new ApiRequest("MGoodsCollectList", new String[][] { 
		    
		}));
	}


/**
 * Passes null for context, target and method name, discards the built ApiRequest and returns this
 * builder.
 */
public GoodsCollectListRequest loadAll(){
	 buildRequest(null,null,null);
	 return this;
}

}
