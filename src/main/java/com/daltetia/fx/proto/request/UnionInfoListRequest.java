/*
 * Builds and sends "MGetUnionInfoList" with two string parameters, unionTypeId and unionInfoId.
 * buildRequest stores the method name, context and target and fills the request; sendRequest runs
 * the build and submits the result to ApiDispatcher.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class UnionInfoListRequest extends RequestBuilder {


	public ApiRequest buildRequest(Context context,Object target,String method,String unionTypeId,String unionInfoId) {
		setMethodName(method);
		setContext(context);
		setTarget(target);
		return fillRequest(new ApiRequest("MGetUnionInfoList", new String[][] { 
		    {"unionTypeId",unionTypeId},
		    {"unionInfoId",unionInfoId}
		}));
	}

	public ApiRequest sendRequest(Context context,Object target,String method,String unionTypeId,String unionInfoId){
		ApiRequest request = buildRequest(context,target,method,unionTypeId,unionInfoId);
        // Dispatches using the context and target that the build step just stored, with one
        // request per array.
        ApiDispatcher.submitArray(getContext(),getTarget(), new ApiRequest[] { request });
        return request;
	}


}
