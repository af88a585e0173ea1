/*
 * Builds and submits the MAddUnionUser server call, which carries no key-value parameters but
 * hands the caller's attachment to the ApiRequest. sendRequest first calls buildRequest, which
 * stores the callback, context and target on the builder, and then dispatches using those stored
 * values.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;
import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

/**
* 添加联盟用户
*/
public class AddUnionUser extends RequestBuilder {

	public ApiRequest buildRequest(Context context, Object target, String callback, Object attachment) {
		setMethodName(callback);
		this.setContext(context);
		this.setTarget(target);
		// Unlike the other requests in this package, this one uses the three-argument ApiRequest
		// constructor, so the attachment travels with the request.
		ApiRequest req = new ApiRequest("MAddUnionUser", new String[][] { 
		}, attachment);
		return fillRequest(req);
	}
	
	public ApiRequest sendRequest(Context context, Object target, String callback, Object attachment) {
		ApiRequest req = buildRequest(context, target, callback, attachment);
		ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[] { req });
		return req;
	}
}
