/*
 * Builds and dispatches a "MMyCashList" call that carries one numeric filter. buildRequest
 * converts the number and stores the context, target and method name, and send then submits the
 * request using those stored values.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.util.ImageUtils;
import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class MyCashListRequest extends RequestBuilder {

	public ApiRequest buildRequest(Context context, Object target,
			String apiMethodName , Double action) {
		setMethodName(apiMethodName);
		setContext(context);
		setTarget(target);
		// The action argument is sent under the key "type". Its Double value is converted to a
		// string by ImageUtils.formatDouble before it goes into the table.
		return fillRequest(new ApiRequest("MMyCashList",
				new String[][] { {"type", ImageUtils.formatDouble(action) }}));
	}

	public ApiRequest send(Context context, Object target, String apiMethodName , Double action) {
		ApiRequest req = buildRequest(context, target, apiMethodName , action);
		// The context and target read here are the ones buildRequest has just set.
		ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[] { req });
		return req;
	}
}
