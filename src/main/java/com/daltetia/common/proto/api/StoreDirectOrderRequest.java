/*
 * Builds a "MStoreDirectOrder" request carrying the goods as one string value. withGoodsId builds
 * it with null context, target and method name and returns the builder.
 */
package com.daltetia.common.proto.api;

import android.content.Context;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

public class StoreDirectOrderRequest extends RequestBuilder {

	public ApiRequest buildRequest(Context context, Object target,
			String apiMethodName, String goodsJsons) {
		setMethodName(apiMethodName);
		setContext(context);
		setTarget(target);
		// goodsJsons is placed in the table unchanged as the single goodsJsons pair.
		return fillRequest(new ApiRequest("MStoreDirectOrder",
				new String[][] { { "goodsJsons", goodsJsons } }));
	}

	public StoreDirectOrderRequest withGoodsId(String goodsJsons) {
		// The ApiRequest is discarded, and the builder's context, target and method name become
		// null.
		buildRequest(null, null, null, goodsJsons);
		return this;
	}
}
