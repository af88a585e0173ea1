/*
 * Builds "MGetStoreCardList" requests either with no parameters or with a "name" filter. Nothing
 * here submits them; setName and loadAll each run the matching buildRequest overload and return
 * the builder for chaining.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class StoreCardListRequest extends RequestBuilder {


	public ApiRequest buildRequest(Context context,Object target,String method) {
		setMethodName(method);
		setContext(context);
		setTarget(target);
		return fillRequest(new ApiRequest("MGetStoreCardList", new String[][] { 
		    
		}));
	}
	public ApiRequest buildRequest(Context context,Object target,String method,String name) {
		setMethodName(method);
		setContext(context);
		setTarget(target);
		// Uses the same call name as the empty overload; the only difference is the "name" pair.
		return fillRequest(new ApiRequest("MGetStoreCardList", new String[][] { 
		    {"name",name}
		}));
	}


/**
 * Both chaining methods pass null for context, target and method name and discard the built
 * ApiRequest.
 */
public StoreCardListRequest setName(String name){
	 buildRequest(null,null,null,name);
	 return this;
}
public StoreCardListRequest loadAll(){
	 buildRequest(null,null,null);
	 return this;
}


}
