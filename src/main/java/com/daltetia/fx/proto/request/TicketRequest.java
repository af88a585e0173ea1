/*
 * Builds and sends "MGetTicket" with one "field" parameter. buildRequest stores the method name,
 * context and target and fills the request, and sendRequest submits it through ApiDispatcher.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class TicketRequest extends RequestBuilder {


	public ApiRequest buildRequest(Context context,Object target,String method,String field) {
		setMethodName(method);
		setContext(context);
		setTarget(target);
		return fillRequest(new ApiRequest("MGetTicket", new String[][] { 
		    {"field",field}
		}));
	}

	public ApiRequest sendRequest(Context context,Object target,String method,String field){
		ApiRequest request = buildRequest(context,target,method,field);
        // getContext and getTarget only reflect this call's arguments because buildRequest set
        // them on the line above.
        ApiDispatcher.submitArray(getContext(),getTarget(), new ApiRequest[] { request });
        return request;
	}


}
