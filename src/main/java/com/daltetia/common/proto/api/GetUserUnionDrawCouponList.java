/*
 * Builds a parameterless "V2MUserUnionDrawCouponList" request in two ways: send builds and
 * dispatches it, and withDefaults only builds it.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class GetUserUnionDrawCouponList extends RequestBuilder {


	public ApiRequest buildRequest(Context context, Object target,
			String event) {
		setMethodName(event);
		setContext(context);
		setTarget(target);
		return this.fillRequest(new ApiRequest("V2MUserUnionDrawCouponList",
				new String[][] {  }));
	}
	public ApiRequest send(	Context context, Object target,String event) {
	// Building first stores the context and target that the next line reads back.
	ApiRequest request = this.buildRequest(context, target,event );
	ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[] { request });
	return request;
	}
	/**
	 * Uses null context, target and event. Nothing is dispatched, the built request is not kept,
	 * and the builder is returned for chaining.
	 */
	public GetUserUnionDrawCouponList withDefaults() {
	this.buildRequest(null, null,null);
	return this;
	}
}
