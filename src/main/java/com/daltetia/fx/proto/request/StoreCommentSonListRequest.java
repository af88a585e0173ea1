/*
 * Builds the "MGetStoreCommentSonList" request with one "field" parameter; setParentId runs that
 * build for chaining and sends nothing.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class StoreCommentSonListRequest extends RequestBuilder {


	public ApiRequest buildRequest(Context context,Object target,String method,String field) {
		setMethodName(method);
		setContext(context);
		setTarget(target);
		return fillRequest(new ApiRequest("MGetStoreCommentSonList", new String[][] { 
		    {"field",field}
		}));
	}


/**
 * The argument becomes the "field" value; context, target and method name are set to null, and the
 * ApiRequest is discarded.
 */
public StoreCommentSonListRequest setParentId(String field){
	 buildRequest(null,null,null,field);
	 return this;
}

}
