/*
 * Builds a "MNotifyList" request with two numeric filters. withTypes builds it with null context,
 * target and method name and returns the builder for chaining.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.util.ImageUtils;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class NotifyListRequest extends RequestBuilder {

	public ApiRequest buildRequest(Context context, Object target,
			String apiMethodName , Double type, Double showType) {
		setMethodName(apiMethodName);
		setContext(context);
		setTarget(target);
		// Both Doubles pass through ImageUtils.formatDouble and are emitted in the order type,
		// then showType.
		return fillRequest(new ApiRequest("MNotifyList",
				new String[][] { { "type", ImageUtils.formatDouble(type) },
            { "showType", ImageUtils.formatDouble(showType) } }));
	}

	public NotifyListRequest withTypes(Double type, Double showType) {

		// The constructed ApiRequest is not kept, and the builder's context, target and method
		// name end up null.
		buildRequest(null, null, null, type, showType);
		return this;
	}
}
