/*
 * Builds and sends one "V2MNewsPinGoodsList" request with one "value" string. buildRequest stores
 * the event, context and target and fills the request. send then dispatches it using the stored
 * context and target.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class NewsPinGoodsList extends RequestBuilder {


	public ApiRequest buildRequest(Context context, Object target,
			String event, String value) {
		setMethodName(event);
		setContext(context);
		setTarget(target);
		return this.fillRequest(new ApiRequest("V2MNewsPinGoodsList",
				new String[][] { {"value",(value)},  }));
	}
	public ApiRequest send(	Context context, Object target,String event, String value) {
	ApiRequest request = this.buildRequest(context, target,event, value);
	// getContext and getTarget are valid here only because buildRequest ran first.
	ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[] { request });
	return request;
	}
}
