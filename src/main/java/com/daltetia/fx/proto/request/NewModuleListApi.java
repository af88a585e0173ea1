/*
 * Builds MNewModuleList with a single code string and returns it without submitting it.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class NewModuleListApi extends RequestBuilder {
	public ApiRequest buildRequest(Context context, Object target, String method,
			java.lang.String code) {
		setMethodName(method);
		setContext(context);
		setTarget(target);

		ApiRequest request = fillRequest((new ApiRequest("MNewModuleList",
				new String[][] { { "code", code }, })));
		return request;
	}

	public NewModuleListApi() {
		super();
	}

	/**
	 * Builds with the given code but a null context, target and method name, drops the request,
	 * and returns the builder.
	 */
	public NewModuleListApi withCode(java.lang.String code) {
		buildRequest(null, null, null, code);
		return this;
	}

}
