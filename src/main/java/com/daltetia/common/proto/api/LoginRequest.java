/*
 * Builds and dispatches "MLogin" calls in two forms: phone, password and device, or the same three
 * plus an age value. Each buildRequest overload sets the builder's context, target and method name
 * before it creates the request. The matching send overload builds the request and then submits it
 * with those stored values.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class LoginRequest extends RequestBuilder {

	/**
	 * Produces three pairs in the fixed order phone, password, device, each value passed through
	 * as given.
	 */
	public ApiRequest buildRequest(Context context, Object target,
			String apiMethodName, String phone , String password , String device) {
		setMethodName(apiMethodName);
		setContext(context);
		setTarget(target);
		// Every credential value is sent as a plain string pair, with no conversion in this
		// method.
		return fillRequest(new ApiRequest("MLogin",
			new String[][] { { "phone", phone }, { "password", password }, { "device", device } }));
	}

	public ApiRequest send(Context context, Object target, String apiMethodName, String phone , String password ,  String device) {
		ApiRequest req = buildRequest(context, target, apiMethodName, phone, password , device);
		ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[] { req });
		return req;
	}


	/**
	 * Same as the three-value form but adds a fourth pair. The d argument travels under the key
	 * "device" and age under the key "age".
	 */
	public ApiRequest buildRequest(Context context, Object target,
			String apiMethodName, String phone , String password , String d , String age) {
		setMethodName(apiMethodName);
		setContext(context);
		setTarget(target);

		return fillRequest(new ApiRequest("MLogin",
			new String[][] { { "phone", phone }, { "password", password }, { "device", d },{ "age", age } }));
	}

	public ApiRequest send(Context context, Object target, String apiMethodName, String phone , String password ,  String d , String age) {
		// Overload resolution by argument count picks the four-value buildRequest, so the request
		// carries all four pairs.
		ApiRequest req = buildRequest(context, target, apiMethodName, phone, password , d , age);
		ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[] { req });
		return req;
	}
}
