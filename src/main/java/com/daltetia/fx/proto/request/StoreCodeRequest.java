/*
 * Builds and sends "MGetStoreCode" with a string "field" and a numeric "type". buildRequest stores
 * the method name, context and target, converts type through ImageUtils.format and fills the
 * request; sendRequest dispatches it.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;
import com.mdx.framework.util.ImageUtils;

public class StoreCodeRequest extends RequestBuilder {


	public ApiRequest buildRequest(Context context,Object target,String method,String field,Double type) {
		setMethodName(method);
		setContext(context);
		setTarget(target);
		return fillRequest(new ApiRequest("MGetStoreCode", new String[][] { 
		    {"field",field},
		     {"type", ImageUtils.format(type)}
		}));
	}

	public ApiRequest sendRequest(Context context,Object target,String method,String field,Double type){
		ApiRequest request = buildRequest(context,target,method,field,type);
        // Submitted as a one-element array, using the context and target that buildRequest just
        // stored.
        ApiDispatcher.submitArray(getContext(),getTarget(), new ApiRequest[] { request });
        return request;
	}


}
