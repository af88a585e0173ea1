/*
 * Builds the MModuleList request with no parameters; nothing here submits it.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class ModuleListApi extends RequestBuilder {
	public ApiRequest buildRequest(Context context, Object target, String method) {
		setMethodName(method);
		setContext(context);
		setTarget(target);

		ApiRequest request = fillRequest((new ApiRequest("MModuleList",
				new String[][] {})));
		return request;
	}

	public ModuleListApi() {
		super();
	}

	/**
	 * Runs buildRequest with nulls for the context, target and method name, drops the request, and
	 * returns the builder.
	 */
	public ModuleListApi withDefaults() {
		buildRequest(null, null, null);
		return this;
	}

}
