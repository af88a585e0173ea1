/*
 * Builds the parameterless MCreditExchangeList request and has no sendRequest, so the filled
 * request is only returned to the caller.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

/**
* 首页-积分兑换
*/
public class CreditExchangeList extends RequestBuilder {

	public ApiRequest buildRequest(Context context, Object target, String callback) {
		setMethodName(callback);
		this.setContext(context);
		this.setTarget(target);
		ApiRequest req = new ApiRequest("MCreditExchangeList", new String[][] { 
		});
		return fillRequest(req);
	}
		
	/**
	 * Builds with a null callback, context and target, discards the result and returns this for
	 * chaining.
	 */
	public CreditExchangeList useDefaults() {
		buildRequest(null, null, null);
		return this;
	}
}
