/*
 * Builds and submits MCreditGoodsCate with an empty parameter table. sendRequest calls
 * buildRequest first so that getContext and getTarget return the values just passed. It then
 * submits the request as a one-element array and returns it.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;
import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

/**
* 积分-商品分类
*/
public class CreditGoodsCate extends RequestBuilder {

	public ApiRequest buildRequest(Context context, Object target, String callback) {
		setMethodName(callback);
		this.setContext(context);
		this.setTarget(target);
		ApiRequest req = new ApiRequest("MCreditGoodsCate", new String[][] { 
		});
		return fillRequest(req);
	}
	
	public ApiRequest sendRequest(Context context, Object target, String callback) {
		ApiRequest req = buildRequest(context, target, callback);
		ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[] { req });
		return req;
	}
}
