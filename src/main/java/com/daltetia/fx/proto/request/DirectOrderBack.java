/*
 * Builds and submits MV2DirectOrderBack with an order id and an amount. The Double money value is
 * converted to a string by ImageUtils.format before it joins the parameter table, while orderid
 * goes in unchanged. sendRequest builds first, then submits the single request with the builder's
 * stored context and target.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;
import com.mdx.framework.util.ImageUtils;
import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class DirectOrderBack extends RequestBuilder {

	public ApiRequest buildRequest(Context context, Object target,
			String callback, String orderid, Double money) {
		setMethodName(callback);
		this.setContext(context);
		this.setTarget(target);
		ApiRequest req = new ApiRequest("MV2DirectOrderBack", new String[][] {
				{ "orderid", orderid },
				{ "money", ImageUtils.format(money) } });
		return fillRequest(req);
	}

	public ApiRequest sendRequest(Context context, Object target,
			String callback, String orderid, Double money) {
		ApiRequest req = buildRequest(context, target, callback, orderid, money);
		ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[] { req });
		return req;
	}
}
