/*
 * Builds the parameterless MCateActList request; the class has no sendRequest, so submitting is
 * left to whoever holds the builder.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

/**
* 首页-活动分类
*/
public class CateActList extends RequestBuilder {

	public ApiRequest buildRequest(Context context, Object target, String callback) {
		setMethodName(callback);
		this.setContext(context);
		this.setTarget(target);
		ApiRequest req = new ApiRequest("MCateActList", new String[][] { 
		});
		return fillRequest(req);
	}
	
	/**
	 * Calls buildRequest with a null callback, context and target, discards the returned
	 * ApiRequest and returns the builder itself for chaining.
	 */
	public CateActList useDefaults() {
		buildRequest(null, null, null);
		return this;
	}
}
