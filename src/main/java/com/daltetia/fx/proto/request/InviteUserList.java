/*
 * Builds the parameterless MV2InviteUserList request; the class defines no sendRequest.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

/**
* 邀请用户列表
*/
public class InviteUserList extends RequestBuilder {

	public ApiRequest buildRequest(Context context, Object target, String callback) {
		setMethodName(callback);
		this.setContext(context);
		this.setTarget(target);
		ApiRequest req = new ApiRequest("MV2InviteUserList", new String[][] { 
		});
		return fillRequest(req);
	}
	
	/**
	 * Calls buildRequest with a null callback, context and target, discards the returned request
	 * and returns this for chaining.
	 */
	public InviteUserList useDefaults() {
		buildRequest(null, null, null);
		return this;
	}
}
