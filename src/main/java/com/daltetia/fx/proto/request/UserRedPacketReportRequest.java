/*
 * Builds and submits the "MGetUserRedPacketReport" call for one "year" value. buildRequest stores
 * the method name, context and target and fills the request; sendRequest runs the build and
 * dispatches the result.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class UserRedPacketReportRequest extends RequestBuilder {


	public ApiRequest buildRequest(Context context,Object target,String method,String year) {
		setMethodName(method);
		setContext(context);
		setTarget(target);
		return fillRequest(new ApiRequest("MGetUserRedPacketReport", new String[][] { 
		    {"year",year}
		}));
	}

	public ApiRequest sendRequest(Context context,Object target,String method,String year){
		ApiRequest request = buildRequest(context,target,method,year);
        // Reads context and target back from the builder, so the build on the line above must come
        // first.
        ApiDispatcher.submitArray(getContext(),getTarget(), new ApiRequest[] { request });
        return request;
	}


}
