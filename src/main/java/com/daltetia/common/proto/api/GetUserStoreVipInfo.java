/*
 * Builds and sends one "V2MUserStoreVipInfo" request with a store id and a total. send builds
 * first, storing the context and target, then reads them back to dispatch.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class GetUserStoreVipInfo extends RequestBuilder {


	public ApiRequest buildRequest(Context context, Object target,
			String event, String storeId, String total) {
		setMethodName(event);
		setContext(context);
		setTarget(target);
		// total is a String sent unchanged, so any number format is the caller's responsibility.
		// The keys are lowercase "storeid" and "total".
		return this.fillRequest(new ApiRequest("V2MUserStoreVipInfo",
				new String[][] { {"storeid",(storeId)}, {"total",(total)},  }));
	}
	public ApiRequest send(	Context context, Object target,String event, String storeId, String total) {
	ApiRequest request = this.buildRequest(context, target,event, storeId,  total);
	ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[] { request });
	return request;
	}
}
