/*
 * Builds the parameterless MVipActList request; the class has no sendRequest, so the request is
 * only built and returned.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

/**
* vip活动
*/
public class VipActList extends RequestBuilder {

	public ApiRequest buildRequest(Context context, Object target, String callback) {
		setMethodName(callback);
		this.setContext(context);
		this.setTarget(target);
		ApiRequest req = new ApiRequest("MVipActList", new String[][] { 
		});
		return fillRequest(req);
	}
	
	/**
	 * Builds with a null callback, context and target, discards the request and returns this for
	 * chaining.
	 */
	public VipActList useDefaults() {
		buildRequest(null, null, null);
		return this;
	}
}
