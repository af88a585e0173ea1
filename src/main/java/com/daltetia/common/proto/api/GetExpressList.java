/*
 * Builds and sends one "V2MExpressList" request with address id, store id and price. send builds
 * first so the stored context and target are read back for dispatch.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class GetExpressList extends RequestBuilder {


	public ApiRequest buildRequest(Context context, Object target,
			String event, String addressId, String storeId, String price) {
		setMethodName(event);
		setContext(context);
		setTarget(target);
		// All three values are Strings sent unchanged, price included, so no number formatting
		// happens here. The keys are lowercase: "addressid", "storeid", "price".
		return this.fillRequest(new ApiRequest("V2MExpressList",
				new String[][] { {"addressid",(addressId)}, {"storeid",(storeId)}, {"price",(price)},  }));
	}
	public ApiRequest send(	Context context, Object target,String event, String addressId, String storeId, String price) {
	ApiRequest request = this.buildRequest(context, target,event, addressId,  storeId,  price);
	ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[] { request });
	return request;
	}
}
