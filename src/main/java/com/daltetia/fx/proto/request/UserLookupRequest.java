/*
 * Builds and sends "MGetgreadUser" with "type" and "value2" as Doubles converted by
 * ImageUtils.format and "value" as a plain string. buildRequest stores the method name, context
 * and target and fills the request; sendRequest submits it.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;
import com.mdx.framework.util.ImageUtils;

public class UserLookupRequest extends RequestBuilder {


	public ApiRequest buildRequest(Context context,Object target,String method,Double type,Double value2,String value) {
		setMethodName(method);
		setContext(context);
		setTarget(target);
		return fillRequest(new ApiRequest("MGetgreadUser", new String[][] { 
		     {"type", ImageUtils.format(type)},
		     {"value2", ImageUtils.format(value2)},
		    {"value",value}
		}));
	}

	public ApiRequest sendRequest(Context context,Object target,String method,Double type,Double value2,String value){
		ApiRequest request = buildRequest(context,target,method,type,value2,value);
        // Submitted through ApiDispatcher in a one-element array, using the context and target
        // that buildRequest stored one line above.
        ApiDispatcher.submitArray(getContext(),getTarget(), new ApiRequest[] { request });
        return request;
	}


}
