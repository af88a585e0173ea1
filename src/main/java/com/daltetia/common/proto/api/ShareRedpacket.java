/*
 * Builds and sends one "V2MShareRedpacket" request with a numeric type and a value string. send
 * builds first so the context and target stored on the builder are used for dispatch.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.util.ImageUtils;
import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class ShareRedpacket extends RequestBuilder {


	public ApiRequest buildRequest(Context context, Object target,
			String event, Double type, String value) {
		setMethodName(event);
		setContext(context);
		setTarget(target);
		// type passes through ImageUtils.formatDouble and value is sent unchanged. The keys are
		// "type" and "value".
		return this.fillRequest(new ApiRequest("V2MShareRedpacket",
				new String[][] { {"type",ImageUtils.formatDouble(type)}, {"value",(value)},  }));
	}
	public ApiRequest send(	Context context, Object target,String event, Double type, String value) {
	// Arguments are forwarded as type then value, matching the buildRequest order.
	ApiRequest request = this.buildRequest(context, target,event, type,  value);
	ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[] { request });
	return request;
	}
}
