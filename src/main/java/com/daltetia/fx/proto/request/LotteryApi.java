/*
 * Builds and submits MLottery for one questionId. In execute, buildRequest must run before
 * submitArray: the context and target come from the builder's getters, which hold this call's
 * values only after buildRequest has set them.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class LotteryApi extends RequestBuilder {
	public ApiRequest buildRequest(Context context, Object target, String method,
			java.lang.String questionId) {
		setMethodName(method);
		setContext(context);
		setTarget(target);

		ApiRequest request = fillRequest((new ApiRequest("MLottery",
				new String[][] { { "questionId", questionId }, })));
		return request;
	}

	public LotteryApi() {
		super();
	}

	public ApiRequest execute(Context context, Object target, String method,
			java.lang.String questionId) {
		ApiRequest request = buildRequest(context, target, method, questionId);
		ApiDispatcher.submitArray(getContext(), getTarget(),
				new ApiRequest[] { request });
		return request;
	}

}
