/*
 * Builds and submits the MAddSCommentZan request, pairing a goods comment id with a numeric type.
 * buildRequest stores the method name, context and target on the builder and wraps the two
 * parameters in an ApiRequest. execute calls buildRequest and then submits that one request.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;
import com.mdx.framework.util.ImageUtils;

public class AddCommentZanApi extends RequestBuilder {
	public ApiRequest buildRequest(Context context, Object target, String method,
			java.lang.String goodsCommentId, java.lang.Double type) {
		setMethodName(method);
		setContext(context);
		setTarget(target);

		ApiRequest request = fillRequest((new ApiRequest(
				"MAddSCommentZan", new String[][] {
						{ "goodsCommentId", goodsCommentId },
						 { "type", ImageUtils.format(type) }, })));
		return request;
	}

	public AddCommentZanApi() {
		super();
	}

	public ApiRequest execute(Context context, Object target, String method,
			java.lang.String goodsCommentId, java.lang.Double type) {
		ApiRequest request = buildRequest(context, target, method,
				goodsCommentId, type);
		// getContext and getTarget return the values buildRequest just set, so the build has to
		// run first.
		ApiDispatcher.submitArray(getContext(), getTarget(),
				new ApiRequest[] { request });
		return request;
	}

}
