/*
 * Builds one "MAlterIsRead" request with a single numeric "type" parameter. buildRequest stores
 * the event, context and target on this builder, then fills the request. send builds it and hands
 * it to ApiDispatcher.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.util.ImageUtils;
import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class AlterIsRead extends RequestBuilder {


	public ApiRequest buildRequest(Context context, Object target,
			String event, Double type) {
		setMethodName(event);
		setContext(context);
		setTarget(target);
		return this.fillRequest(new ApiRequest("MAlterIsRead",
				new String[][] { {"type",ImageUtils.formatDouble(type)},  }));
	}
	public ApiRequest send(	Context context, Object target,String event, Double type) {
	ApiRequest request = this.buildRequest(context, target,event, type);
	// getContext and getTarget return what buildRequest has just set, so the build step must come
	// before this call.
	ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[] { request });
	return request;
	}
}
