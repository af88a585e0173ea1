/*
 * Builds a request with no parameters whose API name is the event string itself. withDefaults
 * builds with null context, target and event, then returns this builder for chaining. The class
 * has no send method.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class DefaultRequest extends RequestBuilder {


	public ApiRequest buildRequest(Context context, Object target,
			String event) {
		setMethodName(event);
		setContext(context);
		setTarget(target);
		return this.fillRequest(new ApiRequest(event,
				new String[][] {  }));
	}
	public DefaultRequest withDefaults() {
	this.buildRequest(null, null,null);
	return this;
	}
}
