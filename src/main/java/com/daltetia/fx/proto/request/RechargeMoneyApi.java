/*
 * Builds and submits MRechargeMoney with a numeric type and a total. type goes through
 * ImageUtils.format, while total is already a String and is placed unchanged. execute builds first
 * so submitArray receives the context and target that buildRequest stored, then returns the
 * request.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;
import com.mdx.framework.util.ImageUtils;

public class RechargeMoneyApi extends RequestBuilder {
	public ApiRequest buildRequest(Context context, Object target, String method,
			java.lang.Double type, java.lang.String total) {
		setMethodName(method);
		setContext(context);
		setTarget(target);

		ApiRequest request = fillRequest((new ApiRequest(
				"MRechargeMoney", new String[][] { { "type",
						ImageUtils.format(type) }, 
				{ "total", total }, })));
		return request;
	}

	public RechargeMoneyApi() {
		super();
	}

	public ApiRequest execute(Context context, Object target, String method,
			java.lang.Double type, java.lang.String total) {
		// Argument order follows buildRequest: type comes before total.
		ApiRequest request = buildRequest(context, target, method, type,
				total);
		ApiDispatcher.submitArray(getContext(), getTarget(),
				new ApiRequest[] { request });
		return request;
	}

}
