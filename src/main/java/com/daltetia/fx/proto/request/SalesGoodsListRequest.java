/*
 * Builds the "MGetSalesGoodsList" request keyed by a single salesId; setSalesId is the chaining
 * entry point that builds without sending.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class SalesGoodsListRequest extends RequestBuilder {


	public ApiRequest buildRequest(Context context,Object target,String method,String salesId) {
		setMethodName(method);
		setContext(context);
		setTarget(target);
		return fillRequest(new ApiRequest("MGetSalesGoodsList", new String[][] { 
		    {"salesId",salesId}
		}));
	}


/**
 * Stores null context, target and method name, ignores the ApiRequest and returns this builder.
 */
public SalesGoodsListRequest setSalesId(String salesId){
	 buildRequest(null,null,null,salesId);
	 return this;
}

}
