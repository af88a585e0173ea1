/*
 * Builds and submits the "MGetStoreCateCode" call for one storeId. buildRequest records the method
 * name, context and target and fills the request; sendRequest runs the build and dispatches the
 * result.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class StoreCateCodeRequest extends RequestBuilder {


	public ApiRequest buildRequest(Context context,Object target,String method,String storeId) {
		setMethodName(method);
		setContext(context);
		setTarget(target);
		return fillRequest(new ApiRequest("MGetStoreCateCode", new String[][] { 
		    {"storeId",storeId}
		}));
	}

	public ApiRequest sendRequest(Context context,Object target,String method,String storeId){
		ApiRequest request = buildRequest(context,target,method,storeId);
        // Uses the context and target stored on the builder, so swapping these two steps would
        // dispatch with whatever had been set before.
        ApiDispatcher.submitArray(getContext(),getTarget(), new ApiRequest[] { request });
        return request;
	}


}
