/*
 * Builds and dispatches a "MSysParamByCode" call for one code. buildRequest stores the context,
 * target and method name, and send submits the built request as a one-element batch using those
 * stored values.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class SysParamByCodeRequest extends RequestBuilder {

	public ApiRequest buildRequest(Context context, Object target,
			String apiMethodName , String code) {
		setMethodName(apiMethodName);
		setContext(context);
		setTarget(target);
		// Produces exactly one pair, code, with the value passed through unchanged.
		return fillRequest(new ApiRequest("MSysParamByCode", new String[][] {
			{ "code", code } }));
	}

	public ApiRequest send(Context context, Object target, String apiMethodName , String code) {
		ApiRequest req = buildRequest(context, target, apiMethodName , code);
		// Relies on buildRequest having just stored the context and target, so the build must come
		// before the submit.
		ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[] { req });
		return req;
	}
}
