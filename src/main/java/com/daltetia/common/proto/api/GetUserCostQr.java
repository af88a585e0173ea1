/*
 * Builds and sends one "V2UserCostQr" request carrying a numeric pay type. send builds first so
 * the context and target stored on the builder are the ones the dispatcher receives.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.util.ImageUtils;
import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class GetUserCostQr extends RequestBuilder {


	public ApiRequest buildRequest(Context context, Object target,
			String event, Double payType) {
		setMethodName(event);
		setContext(context);
		setTarget(target);
		// payType passes through ImageUtils.formatDouble and is sent under the lowercase key
		// "paytype".
		return this.fillRequest(new ApiRequest("V2UserCostQr",
				new String[][] { {"paytype",ImageUtils.formatDouble(payType)},  }));
	}
	public ApiRequest send(	Context context, Object target,String event, Double payType) {
	ApiRequest request = this.buildRequest(context, target,event, payType);
	// Only one request is submitted per call to send.
	ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[] { request });
	return request;
	}
}
