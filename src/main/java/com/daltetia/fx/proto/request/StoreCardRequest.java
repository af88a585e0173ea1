/*
 * Builds and sends "MGetStoreCard" with two parameters, "field" and "storeId", both passed through
 * as strings. sendRequest calls buildRequest to set the method name, context and target, then
 * submits the filled request to ApiDispatcher.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class StoreCardRequest extends RequestBuilder {


	public ApiRequest buildRequest(Context context,Object target,String method,String field,String storeId) {
		setMethodName(method);
		setContext(context);
		setTarget(target);
		return fillRequest(new ApiRequest("MGetStoreCard", new String[][] { 
		    {"field",field},
		    {"storeId",storeId}
		}));
	}

	public ApiRequest sendRequest(Context context,Object target,String method,String field,String storeId){
		ApiRequest request = buildRequest(context,target,method,field,storeId);
        // One request goes in each submission, and the object returned is the same one that was
        // dispatched.
        ApiDispatcher.submitArray(getContext(),getTarget(), new ApiRequest[] { request });
        return request;
	}


}
