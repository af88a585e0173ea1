/*
 * Builds and submits MNewGetFocusList with a restraint string and a numeric location. buildRequest
 * stores the method name, context and target, formats location into a String with
 * ImageUtils.format, and wraps both pairs. execute builds, submits that request with the stored
 * context and target, and returns it.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;
import com.mdx.framework.util.ImageUtils;

public class NewGetFocusListApi extends RequestBuilder {
	public ApiRequest buildRequest(Context context, Object target, String method,
			java.lang.String restraint, java.lang.Double location) {
		setMethodName(method);
		setContext(context);
		setTarget(target);

		ApiRequest request = fillRequest((new ApiRequest(
				"MNewGetFocusList", new String[][] {
						{ "restraint", restraint },
						 { "location", ImageUtils.format(location) }, })));
		return request;
	}

	public NewGetFocusListApi() {
		super();
	}

	public ApiRequest execute(Context context, Object target, String method,
			java.lang.String restraint, java.lang.Double location) {
		ApiRequest request = buildRequest(context, target, method, restraint,
				location);
		ApiDispatcher.submitArray(getContext(), getTarget(),
				new ApiRequest[] { request });
		return request;
	}

}
