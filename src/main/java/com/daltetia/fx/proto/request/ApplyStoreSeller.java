/*
 * Builds and submits MApplyStoreSeller with one id parameter. The two methods share state through
 * the builder: buildRequest sets the method name, context and target, and sendRequest then submits
 * the filled request with getContext and getTarget.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;
import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

/**
* 申请为店铺管理员
*/
public class ApplyStoreSeller extends RequestBuilder {

	public ApiRequest buildRequest(Context context, Object target, String callback, String id) {
		setMethodName(callback);
		this.setContext(context);
		this.setTarget(target);
		// Each inner array is one key-value pair; here the only pair is id.
		ApiRequest req = new ApiRequest("MApplyStoreSeller", new String[][] { 
				{ "id", id } 
		});
		return fillRequest(req);
	}
	
	public ApiRequest sendRequest(Context context, Object target, String callback, String id) {
		ApiRequest req = buildRequest(context, target, callback, id);
		ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[] { req });
		return req;
	}
}
