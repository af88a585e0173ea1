/*
 * Builds and submits MCityList with no parameters. sendRequest builds first so the builder holds
 * the context and target for ApiDispatcher. useDefaults only builds, with all three values null.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;
import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

/**
* 城市列表
*/
public class CityList extends RequestBuilder {

	public ApiRequest buildRequest(Context context, Object target, String callback) {
		setMethodName(callback);
		this.setContext(context);
		this.setTarget(target);
		ApiRequest req = new ApiRequest("MCityList", new String[][] { 
		});
		return fillRequest(req);
	}
	
	public ApiRequest sendRequest(Context context, Object target, String callback) {
		ApiRequest req = buildRequest(context, target, callback);
		ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[] { req });
		return req;
	}
	/**
	 * The ApiRequest created here is discarded, and the method returns the builder for chaining.
	 */
	public CityList useDefaults() {
		buildRequest(null, null, null);
		return this;
	}
}
