/*
 * Builds and optionally sends a single "MEditCollect" API request carrying id, content and type.
 * newEditCollect sets the callback name, context and target on this builder and fills the request,
 * and sendEditCollect reuses it and then submits the result.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;
import com.mdx.framework.util.NumberUtil;

public class EditCollect extends RequestBuilder {
	public ApiRequest newEditCollect(Context context, Object target, String callbackName, Double id, String content, Double type) {
		setMethodName(callbackName);
		setContext(context);
		setTarget(target);
		// The two Double arguments are turned into strings with NumberUtil.format, while content
		// is passed as given; the pairs are in the order id, content, type.
		ApiRequest request = fillRequest(new ApiRequest("MEditCollect", new String[][] { new String[] { "id", NumberUtil.format(id) }, new String[] { "content", content }, new String[] { "type", NumberUtil.format(type) } }));
		return request;
	}
	
	public ApiRequest sendEditCollect(Context context, Object target, String callbackName, Double id, String content, Double type) {
		ApiRequest request = newEditCollect(context, target, callbackName, id, content, type);
		ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[] { request });
		return request;
	}
}
