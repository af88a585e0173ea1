/*
 * Builds and submits MAddVipCardApply, sending the store id under the key storeId. sendRequest
 * calls buildRequest first because the dispatcher reads the context and target back from the
 * builder rather than from its own arguments.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;
import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

/**
* 领取本店会员卡
*/
public class AddVipCardApply extends RequestBuilder {

	public ApiRequest buildRequest(Context context, Object target, String callback, String storeId) {
		setMethodName(callback);
		this.setContext(context);
		this.setTarget(target);
		// The server sees only the key string storeId, so renaming the Java parameter does not
		// change the request.
		ApiRequest req = new ApiRequest("MAddVipCardApply", new String[][] { 
				{ "storeId", storeId }
		});
		return fillRequest(req);
	}
	
	public ApiRequest sendRequest(Context context, Object target, String callback, String storeId) {
		ApiRequest req = buildRequest(context, target, callback, storeId);
		ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[] { req });
		return req;
	}
}
