/*
 * Builds and submits MBalanceToCard, passing the amount as the string parameter total in whatever
 * form the caller wrote it. buildRequest must run before submission so that the builder holds the
 * context and target that sendRequest reads back.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;
import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

/**
* 转换余额为卡
*/
public class BalanceToCard extends RequestBuilder {

	public ApiRequest buildRequest(Context context, Object target, String callback, String total) {
		setMethodName(callback);
		this.setContext(context);
		this.setTarget(target);
		// The total value is not parsed or checked here; a null or malformed string reaches
		// fillRequest unchanged.
		ApiRequest req = new ApiRequest("MBalanceToCard", new String[][] { 
				{ "total", total } 
		});
		return fillRequest(req);
	}
	
	public ApiRequest sendRequest(Context context, Object target, String callback, String total) {
		ApiRequest req = buildRequest(context, target, callback, total);
		ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[] { req });
		return req;
	}
}
