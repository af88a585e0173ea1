/*
 * Builds and sends one "V2MCatchStoreCoupon" request with the ids string and a numeric pin type.
 * send builds first, which stores the context and target on this builder, then reads them back to
 * dispatch the request.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.util.ImageUtils;
import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class CatchStoreCoupon extends RequestBuilder {


	public ApiRequest buildRequest(Context context, Object target,
			String event, String ids, Double pinType) {
		setMethodName(event);
		setContext(context);
		setTarget(target);
		// ids is sent as one string, unchanged; pinType is formatted and sent under "pintype".
		return this.fillRequest(new ApiRequest("V2MCatchStoreCoupon",
				new String[][] { {"ids",(ids)}, {"pintype",ImageUtils.formatDouble(pinType)},  }));
	}
	public ApiRequest send(	Context context, Object target,String event, String ids, Double pinType) {
	ApiRequest request = this.buildRequest(context, target,event, ids,  pinType);
	ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[] { request });
	return request;
	}
}
