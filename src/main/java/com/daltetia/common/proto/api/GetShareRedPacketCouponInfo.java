/*
 * Builds and sends one "V2MGetShareRedPacketCouponInfo" request with a value string and three
 * numbers. buildRequest stores the event, context and target and fills the request. send reuses
 * the stored context and target to dispatch it.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.util.ImageUtils;
import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class GetShareRedPacketCouponInfo extends RequestBuilder {


	public ApiRequest buildRequest(Context context, Object target,
			String event, String value, Double type, Double noType, Double location) {
		setMethodName(event);
		setContext(context);
		setTarget(target);
		// type, noType and location are Doubles passed through ImageUtils.formatDouble. value goes
		// in unchanged, and the keys keep their mixed case, such as "noType".
		return this.fillRequest(new ApiRequest("V2MGetShareRedPacketCouponInfo",
				new String[][] { {"value",(value)}, {"type",ImageUtils.formatDouble(type)}, {"noType",ImageUtils.formatDouble(noType)}, {"location",ImageUtils.formatDouble(location)},  }));
	}
	public ApiRequest send(	Context context, Object target,String event, String value, Double type, Double noType, Double location) {
	// The three Doubles are forwarded by position, so swapping them compiles but sends each value
	// under the wrong key.
	ApiRequest request = this.buildRequest(context, target,event, value,  type,  noType,  location);
	ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[] { request });
	return request;
	}
}
