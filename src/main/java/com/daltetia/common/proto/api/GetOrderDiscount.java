/*
 * Builds and sends one "V2MOrderDiscount" request with a single order id. send builds first, which
 * stores the context and target, then passes them with the request to ApiDispatcher.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class GetOrderDiscount extends RequestBuilder {


	public ApiRequest buildRequest(Context context, Object target,
			String event, String orderId) {
		setMethodName(event);
		setContext(context);
		setTarget(target);
		// orderId is sent unchanged under the lowercase key "orderid".
		return this.fillRequest(new ApiRequest("V2MOrderDiscount",
				new String[][] { {"orderid",(orderId)},  }));
	}
	public ApiRequest send(	Context context, Object target,String event, String orderId) {
	ApiRequest request = this.buildRequest(context, target,event, orderId);
	ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[] { request });
	return request;
	}
}
