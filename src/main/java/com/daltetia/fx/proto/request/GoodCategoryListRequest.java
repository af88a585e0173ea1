/*
 * Prepares and submits "MGoodCategoryList" calls, either unfiltered or with a parent filter. Each
 * buildRequest overload records the method name, context and target, then hands fillRequest a
 * request whose parameter array is either empty or holds only "parent". Each sendRequest overload
 * pairs with the buildRequest of the same arity and submits the result.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class GoodCategoryListRequest extends RequestBuilder {


	public ApiRequest buildRequest(Context context,Object target,String method) {
		setMethodName(method);
		setContext(context);
		setTarget(target);
		// An empty parameter array means no "parent" key is sent at all, which is different from
		// sending a null value.
		return fillRequest(new ApiRequest("MGoodCategoryList", new String[][] { 
		    
		}));
	}
	public ApiRequest buildRequest(Context context,Object target,String method,String parent) {
		setMethodName(method);
		setContext(context);
		setTarget(target);
		return fillRequest(new ApiRequest("MGoodCategoryList", new String[][] { 
		    {"parent",parent}
		}));
	}

	public ApiRequest sendRequest(Context context,Object target,String method){
		ApiRequest request = buildRequest(context,target,method);
        // Submits with getContext and getTarget, which hold the values buildRequest set on the
        // line above, so the build step has to come first.
        ApiDispatcher.submitArray(getContext(),getTarget(), new ApiRequest[] { request });
        return request;
	}
	public ApiRequest sendRequest(Context context,Object target,String method,String parent){
		ApiRequest request = buildRequest(context,target,method,parent);
        ApiDispatcher.submitArray(getContext(),getTarget(), new ApiRequest[] { request });
        return request;
	}


}
