/*
 * Builds and optionally sends an "MFocusList" API request. sendFocusList calls newFocusList first,
 * so the callback name, context and target are set on this builder before getContext and getTarget
 * are read for the dispatch.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class FocusList extends RequestBuilder {
	public ApiRequest newFocusList(Context context, Object target, String callbackName) {
		setMethodName(callbackName);
		setContext(context);
		setTarget(target);
		// The request carries no parameters, only its name.
		ApiRequest request = fillRequest(new ApiRequest("MFocusList", new String[][] {}));
		return request;
	}
	
	public ApiRequest sendFocusList(Context context, Object target, String callbackName) {
		ApiRequest request = newFocusList(context, target, callbackName);
		ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[] { request });
		return request;
	}
}
