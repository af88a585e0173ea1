/*
 * Builds and submits the MAddUserRedPacket call with a single id parameter. buildRequest records
 * the callback as the method name, sets the context and target, and returns the request after
 * fillRequest. sendRequest relies on that stored context and target when it passes the request to
 * ApiDispatcher.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;
import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

/**
* 领取分享红包
*/
public class AddUserRedPacket extends RequestBuilder {

	public ApiRequest buildRequest(Context context, Object target, String callback, String id) {
		setMethodName(callback);
		this.setContext(context);
		this.setTarget(target);
		ApiRequest req = new ApiRequest("MAddUserRedPacket", new String[][] { 
				{ "id", id }
		});
		return fillRequest(req);
	}
	
	public ApiRequest sendRequest(Context context, Object target, String callback, String id) {
		ApiRequest req = buildRequest(context, target, callback, id);
		// The request is submitted as a one-element array, and the same request object is returned
		// to the caller.
		ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[] { req });
		return req;
	}
}
