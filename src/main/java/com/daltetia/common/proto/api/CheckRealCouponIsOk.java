/*
 * Builds and sends one "V2MCheckRealCouponisok" request with a single "msg" string. send calls
 * buildRequest first so the context and target it stores are the ones read back for dispatch.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class CheckRealCouponIsOk extends RequestBuilder {


	public ApiRequest buildRequest(Context context, Object target,
			String event, String msg) {
		setMethodName(event);
		setContext(context);
		setTarget(target);
		return this.fillRequest(new ApiRequest("V2MCheckRealCouponisok",
				new String[][] { {"msg",(msg)},  }));
	}
	public ApiRequest send(	Context context, Object target,String event, String msg) {
	ApiRequest request = this.buildRequest(context, target,event, msg);
	// The request goes to the dispatcher wrapped in a one-element array.
	ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[] { request });
	return request;
	}
}
