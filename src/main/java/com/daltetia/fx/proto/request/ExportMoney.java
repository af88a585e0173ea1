/*
 * Builds and optionally sends an "MExportMoney" API request whose four string parameters are
 * platform, account, total and username. The send method builds the request through newExportMoney
 * first, then submits it with the context and target that call set on this builder.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;

import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class ExportMoney extends RequestBuilder {
	public ApiRequest newExportMoney(Context context, Object target, String callbackName, String platform, String account, String total, String userName) {
		setMethodName(callbackName);
		setContext(context);
		setTarget(target);
		// The argument userName is sent under the key "username"; all four values are passed as
		// given, with no formatting.
		ApiRequest request = fillRequest(new ApiRequest("MExportMoney", new String[][] { new String[] { "platform", platform }, new String[] { "account", account }, new String[] { "total", total }, new String[] { "username", userName } }));
		return request;
	}

	public ApiRequest sendExportMoney(Context context, Object target, String callbackName, String platform, String account, String total, String userName) {
		ApiRequest request = newExportMoney(context, target, callbackName, platform, account, total, userName);
		ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[] { request });
		return request;
	}
}
