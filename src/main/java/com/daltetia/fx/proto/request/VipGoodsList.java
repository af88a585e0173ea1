/*
 * Builds MVipGoodsList with a single id parameter; the class defines no sendRequest.
 */
package com.daltetia.fx.proto.request;

import android.content.Context;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.RequestBuilder;

/**
* vip商品（列表）
*/
public class VipGoodsList extends RequestBuilder {

	public ApiRequest buildRequest(Context context, Object target, String callback, String id) {
		setMethodName(callback);
		this.setContext(context);
		this.setTarget(target);
		ApiRequest req = new ApiRequest("MVipGoodsList", new String[][] { 
				{ "id", id } 
		});
		return fillRequest(req);
	}
	
	/**
	 * Runs buildRequest with a null callback, context and target plus the given id, drops the
	 * returned request and returns the builder for chaining.
	 */
	public VipGoodsList withGoodsId(String id) {
		buildRequest(null, null, null, id);
		return this;
	}
}
