/*
 * Builds and submits MMakeAnAppointment with a goodsId and a phone, both Strings placed as given.
 * execute builds first, passes the context and target that the build stored to submitArray, and
 * returns the single request.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class MakeAppointmentApi extends RequestBuilder {
	public ApiRequest buildRequest(Context context, Object target, String method,
			java.lang.String goodsId, java.lang.String phone) {
		setMethodName(method);
		setContext(context);
		setTarget(target);

		ApiRequest request = fillRequest((new ApiRequest(
				"MMakeAnAppointment", new String[][] {
						{ "goodsId", goodsId },
						
						
						 { "phone", phone }, })));
		return request;
	}

	public MakeAppointmentApi() {
		super();
	}

	public ApiRequest execute(Context context, Object target, String method,
			java.lang.String goodsId, java.lang.String phone) {
		// goodsId and phone share a type, so swapping them here compiles but puts each value under
		// the other's key.
		ApiRequest request = buildRequest(context, target, method, goodsId,
				phone);
		ApiDispatcher.submitArray(getContext(), getTarget(),
				new ApiRequest[] { request });
		return request;
	}

}
