/*
 * Builds and submits MCalcDirectOrder with three string parameters, id, total and fixed, in that
 * order. As in the other builders here, buildRequest stores the callback, context and target
 * before it creates the request. sendRequest then dispatches using the stored context and target.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;
import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

/**
* (收银台）计算购物车金额
*/
public class CalcDirectOrder extends RequestBuilder {

	public ApiRequest buildRequest(Context context, Object target, String callback, String id, String total, String fixed) {
		setMethodName(callback);
		this.setContext(context);
		this.setTarget(target);
		// The three values are passed through as given; none of them are converted or validated in
		// this class.
		ApiRequest req = new ApiRequest("MCalcDirectOrder", new String[][] { 
				{ "id", id },
				{ "total", total },
				{ "fixed", fixed } 
		});
		return fillRequest(req);
	}
	
	public ApiRequest sendRequest(Context context, Object target, String callback, String id, String total, String fixed) {
		// Arguments are forwarded in the order buildRequest declares them, so swapping total and
		// fixed at a call site would swap the values sent under those keys.
		ApiRequest req = buildRequest(context, target, callback, id, total, fixed);
		ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[] { req });
		return req;
	}
}
