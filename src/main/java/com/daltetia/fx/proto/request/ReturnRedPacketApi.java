/*
 * Builds and submits MReturnRedPacket with one numeric type, which ImageUtils.format turns into a
 * String. execute builds, which stores the method name, context and target on the builder. It then
 * submits the single request with that stored context and target and returns it.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;
import com.mdx.framework.util.ImageUtils;

public class ReturnRedPacketApi extends RequestBuilder {
	public ApiRequest buildRequest(Context context, Object target, String method,
			java.lang.Double type) {
		setMethodName(method);
		setContext(context);
		setTarget(target);

		ApiRequest request = fillRequest((new ApiRequest(
				"MReturnRedPacket", new String[][] { { "type",
						ImageUtils.format(type) }, })));
		return request;
	}

	public ReturnRedPacketApi() {
		super();
	}

	public ApiRequest execute(Context context, Object target, String method,
			java.lang.Double type) {
		ApiRequest request = buildRequest(context, target, method, type);
		ApiDispatcher.submitArray(getContext(), getTarget(),
				new ApiRequest[] { request });
		return request;
	}

}
