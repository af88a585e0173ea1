/*
 * Submits MMyTasks, which has no parameters. In execute, buildRequest must come before
 * submitArray, because execute passes getContext and getTarget, which hold this call's values only
 * after the build. The request that was submitted is returned.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class MyTasksApi extends RequestBuilder {
	public ApiRequest buildRequest(Context context, Object target, String method) {
		setMethodName(method);
		setContext(context);
		setTarget(target);

		ApiRequest request = fillRequest((new ApiRequest("MMyTasks",
				new String[][] {})));
		return request;
	}

	public MyTasksApi() {
		super();
	}

	public ApiRequest execute(Context context, Object target, String method) {
		ApiRequest request = buildRequest(context, target, method);
		ApiDispatcher.submitArray(getContext(), getTarget(),
				new ApiRequest[] { request });
		return request;
	}

}
